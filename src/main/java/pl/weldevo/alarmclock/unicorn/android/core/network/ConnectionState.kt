/*
 * Two-valued network reachability reported by the network state provider.
 */
package pl.weldevo.alarmclock.unicorn.android.core.network

enum class ConnectionState { Available, Unavailable }
