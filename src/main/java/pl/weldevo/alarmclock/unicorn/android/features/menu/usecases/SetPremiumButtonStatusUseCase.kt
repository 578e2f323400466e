/*
 * Writes a new premium button status by forwarding it to the repository's setPremiumButtonStatus;
 * the call does not suspend and returns nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases

import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class SetPremiumButtonStatusUseCase(
    private val premiumRepositoryImpl: IPremiumRepository,
) {
    operator fun invoke(newValue: Boolean) {
        premiumRepositoryImpl.setPremiumButtonStatus(newValue)
    }
}
