/*
 * Writes a new last filters unlock time to the settings repository, suspending until the
 * repository update returns.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class UpdateLastFiltersUnlockTimeUseCase(
    private val repository: ISettingsRepository
) {
    suspend operator fun invoke(newTime: Long) {
        repository.updateLastFiltersUnlockTime(newTime)
    }
}
