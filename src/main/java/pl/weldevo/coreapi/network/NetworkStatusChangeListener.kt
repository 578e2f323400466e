/*
 * Callback receiving the new connection state when network status changes.
 */
package pl.weldevo.coreapi.network

interface NetworkStatusChangeListener {
    fun onNetworkStatusChanged(isConnected: Boolean)
}
