/*
 * Asks the settings repository to update the earned crowns; since no value is passed, the
 * repository produces the new count.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class UpdateEarnedCrownsUseCase(
    private val settingsRepository: ISettingsRepository
) {
    suspend operator fun invoke() {
        settingsRepository.updateEarnedCrown()
    }
}
