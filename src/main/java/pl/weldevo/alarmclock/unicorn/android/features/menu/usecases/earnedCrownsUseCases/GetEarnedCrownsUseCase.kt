/*
 * Exposes the earned crowns count as a Flow of Long, taken directly from the settings repository
 * with no mapping.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class GetEarnedCrownsUseCase(
    private val settingsRepository: ISettingsRepository
) {
    operator fun invoke(): Flow<Long> = settingsRepository.getEarnedCrowns()
}
