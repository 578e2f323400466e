/*
 * Two alarm kinds, normal and pre-alarm, in an enum private to this file.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

private enum class AlarmType {
    NORMAL,
    PREALARM,
}
