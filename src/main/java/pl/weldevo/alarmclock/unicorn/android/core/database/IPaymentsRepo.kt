/*
 * Exposes whether premium is active as a stream of Boolean values.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import kotlinx.coroutines.flow.Flow

interface IPaymentsRepo {
    val premiumActive: Flow<Boolean>
}
