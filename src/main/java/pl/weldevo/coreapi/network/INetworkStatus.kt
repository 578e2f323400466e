/*
 * Network state API offering an immediate check, a suspending query, and add and remove
 * registration for change listeners.
 */
package pl.weldevo.coreapi.network

interface INetworkStatus {
    fun isConnectedOrConnecting(): Boolean
    suspend fun requestNetworkState(): Boolean
    fun addNetworkStatusChangeListener(networkStatusChangeListener: NetworkStatusChangeListener)
    fun removeNetworkStatusChangeListener(networkStatusChangeListener: NetworkStatusChangeListener)
}
