/*
 * Holds the premium button's on/off state in memory, starting off, and exposes it as a flow that
 * changes through toggle and set.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class PremiumRepositoryImpl : IPremiumRepository {

    private var _isPremiumButtonActive = MutableStateFlow(false)

    /**
     * A read-only view of the same state flow, so collectors receive the latest value written by
     * toggle or set.
     */
    val isPremiumButtonActive: Flow<Boolean> by lazy { _isPremiumButtonActive }

    override fun getPremiumButtonStatus(): Flow<Boolean> {
        Log.d(
            TAG,
            "Premium Debug: Repository ->  getPremiumButtonStatus"
        )
        return isPremiumButtonActive
    }

    override fun togglePremiumButtonStatus() {
        Log.d(
            TAG,
            "Premium Debug: Repository ->  togglePremiumButtonStatus")
        // Derives the new value from the current one: false becomes true, true becomes false.
        _isPremiumButtonActive.value = !_isPremiumButtonActive.value
    }

    override fun setPremiumButtonStatus(newState: Boolean) {
        _isPremiumButtonActive.value = newState
    }
}
