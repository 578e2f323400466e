/*
 * Writes the given local premium flag through the settings repository's suspending
 * updateLocalPremiumStatus, so callers must run it in a coroutine.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class UpdatePremiumStatusUseCase(
    private val settingsRepository: ISettingsRepository
) {
    suspend operator fun invoke(newStatus: Boolean) {
        settingsRepository.updateLocalPremiumStatus(newStatus)
    }
}
