/*
 * Contract for reading, flipping and directly setting the premium button's on/off status.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.domain

import kotlinx.coroutines.flow.Flow

interface IPremiumRepository {

    fun getPremiumButtonStatus(): Flow<Boolean>

    fun togglePremiumButtonStatus()

    fun setPremiumButtonStatus(newState: Boolean)
}
