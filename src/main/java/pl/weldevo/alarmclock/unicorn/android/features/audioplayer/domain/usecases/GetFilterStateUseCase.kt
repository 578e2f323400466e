/*
 * Exposes the stored last filters unlock time from the settings repository as an observable flow
 * of Long values.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class GetFilterStateUseCase(
    private val repository: ISettingsRepository
) {
    operator fun invoke(): Flow<Long> {
        return repository.getLastFiltersUnlockTime()
    }
}
