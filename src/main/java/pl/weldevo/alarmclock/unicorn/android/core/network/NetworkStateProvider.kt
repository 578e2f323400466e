package pl.weldevo.alarmclock.unicorn.android.core.network

import kotlinx.coroutines.flow.Flow

interface NetworkStateProvider {
    /**
     * Reads the state at the moment of the call, without following changes.
     */
    fun isNetworkAvailable(): ConnectionState

    /**
     * Emits the current state first, then each change.
     */
    fun isNetworkAvailableFlow(): Flow<ConnectionState>
}
