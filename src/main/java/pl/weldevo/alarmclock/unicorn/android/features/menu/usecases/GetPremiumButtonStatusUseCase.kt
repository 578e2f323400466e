/*
 * Exposes the premium button status as a Flow by passing the repository's getPremiumButtonStatus
 * stream straight through, unchanged.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class GetPremiumButtonStatusUseCase(
    private val premiumRepository: IPremiumRepository,
) {
    operator fun invoke(): Flow<Boolean> {
        return premiumRepository.getPremiumButtonStatus()
    }
}
