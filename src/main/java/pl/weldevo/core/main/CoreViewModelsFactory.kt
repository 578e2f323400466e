/*
 * Gives the core library's view models the host activity and a network status, and leaves every
 * other dependency to subclasses. The status object is built once, on first access, and asks
 * ConnectivityManager afresh on each query, so its listener list is its only state.
 */
package pl.weldevo.core.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import pl.weldevo.coreapi.main.ICoreMainActivity
import pl.weldevo.coreapi.main.ICoreViewModelsFactory
import pl.weldevo.coreapi.network.INetworkStatus
import pl.weldevo.coreapi.network.NetworkStatusChangeListener

/**
 * Supplies the activity and the network status; the app's subclass supplies ads, consent,
 * payments and config.
 */
abstract class CoreViewModelsFactory(activity: CoreMainActivity) : ICoreViewModelsFactory {

    /**
     * The same activity passed to the constructor, exposed only through the library interface.
     */
    override val coreMainActivity: ICoreMainActivity = activity

    // Built on first use: an activity has no system services before onCreate.
    override val networkStatus: INetworkStatus by lazy { object : INetworkStatus {
        /**
         * Looked up once, when networkStatus is first read, and reused by every later query.
         */
        private val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        /**
         * Kept in registration order; adding a listener twice keeps both entries, and a remove
         * drops only the first match.
         */
        private val listeners = mutableListOf<NetworkStatusChangeListener>()

        /**
         * Connected means the active network reports the internet capability; a null from
         * getNetworkCapabilities, as when there is no active network, becomes false through the ==
         * true check.
         */
        override fun isConnectedOrConnecting(): Boolean =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        /**
         * Answers at once with the same check; nothing here suspends.
         */
        override suspend fun requestNetworkState(): Boolean = isConnectedOrConnecting()

        override fun addNetworkStatusChangeListener(networkStatusChangeListener: NetworkStatusChangeListener) {
            listeners.add(networkStatusChangeListener)
        }

        override fun removeNetworkStatusChangeListener(networkStatusChangeListener: NetworkStatusChangeListener) {
            listeners.remove(networkStatusChangeListener)
        }
    } }
}
