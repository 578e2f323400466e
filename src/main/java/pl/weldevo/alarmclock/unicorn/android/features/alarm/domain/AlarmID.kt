/*
 * Separates an alarm with no ID from one carrying an integer ID.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

sealed class AlarmID {
    data object EmptyID : AlarmID()
    data class ExistingAlarm(val id: Int) : AlarmID()
}
