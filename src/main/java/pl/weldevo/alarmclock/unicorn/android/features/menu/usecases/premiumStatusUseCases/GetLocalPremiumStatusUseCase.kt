/*
 * Exposes the locally stored premium flag as a Flow from the settings repository;
 * IsPremiumActiveUseCase combines it with GetPremiumStateUseCase's stream.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class GetLocalPremiumStatusUseCase(
    private val settingsRepository: ISettingsRepository
) {
    operator fun invoke(): Flow<Boolean> {
        return settingsRepository.getLocalPremiumStatus()
    }
}
