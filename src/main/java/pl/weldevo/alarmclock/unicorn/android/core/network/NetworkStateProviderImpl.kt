/*
 * Reports whether the device is online, both as a one-off check of the active network and as a
 * flow fed by the default-network callback. The flow sends the current state first, then callback
 * updates, and drops repeated values.
 */
package pl.weldevo.alarmclock.unicorn.android.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkStateProviderImpl(context: Context) : NetworkStateProvider {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * No active network gives a null here, so that case and a disconnected network both read as
     * Unavailable.
     */
    override fun isNetworkAvailable(): ConnectionState =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) ConnectionState.Available
        else ConnectionState.Unavailable

    override fun isNetworkAvailableFlow(): Flow<ConnectionState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectionState.Available)
            }

            override fun onLost(network: Network) {
                // A loss re-checks the active network instead of sending Unavailable, so losing
                // one network while another is connected still reports Available.
                trySend(isNetworkAvailable())
            }
        }
        // Sent before registering, so an offline device still emits once, because no onAvailable
        // will fire. When online, the duplicate Available from the callback is dropped by
        // distinctUntilChanged.
        trySend(isNetworkAvailable())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Each collection registers its own callback and unregisters it when the collector
        // cancels.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
