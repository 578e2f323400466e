/*
 * Forwards the given state to setPremiumButtonStatus, the same call SetPremiumButtonStatusUseCase
 * makes, without reading or inverting the current value.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases

import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class TogglePremiumButtonStatusUseCase(
    private val premiumRepository: IPremiumRepository,
) {
    operator fun invoke(newState: Boolean) {
        premiumRepository.setPremiumButtonStatus(newState)
    }
}
