/*
 * Two-valued enum naming a comic's source: Local or Network.
 */
package pl.weldevo.alarmclock.unicorn.data

enum class ComicSource {
    Local, Network
}
