package pl.weldevo.alarmclock.unicorn.android.core.network

/**
 * Loading state of a remote image.
 */
enum class Status { Idle, Loading, Success, Error }
