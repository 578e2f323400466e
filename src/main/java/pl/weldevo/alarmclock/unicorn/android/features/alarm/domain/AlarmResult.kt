/*
 * Result of an alarm lookup: either the found Alarm or a not-found marker.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

sealed class AlarmResult {
    data class AlarmFound(
        val alarm: Alarm
    ) : AlarmResult()

    data object AlarmNotFound : AlarmResult()
}
