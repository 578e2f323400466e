/*
 * Exposes the payments repository's premium flag as a flow, one of the view model's combined
 * inputs.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.android.core.database.IPaymentsRepo

class GetPremiumStateUseCase (
    private val paymentsRepo: IPaymentsRepo,
) {
    operator fun invoke(): Flow<Boolean> {
        return paymentsRepo.premiumActive
    }
}
