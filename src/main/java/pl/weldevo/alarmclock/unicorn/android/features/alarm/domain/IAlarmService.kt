package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import android.content.Context
import android.content.Intent

interface IAlarmService {

    /**
     * Called when the ALARM_ACTION broadcast arrives; its ALARM_ID extra identifies which alarm
     * fired.
     */
    fun onAlarmReceived(context: Context, intent: Intent)

    fun onAlarmAction(context: Context, intent: Intent)

    /**
     * Pending alarms must be scheduled again after reboot, because the system drops them.
     */
    fun onBootCompleted()

    fun dismiss(alarm: Alarm)

    fun snooze(alarm: Alarm)

    suspend fun update(alarm: Alarm)

    suspend fun deleteAlarm(alarm: Alarm)

    companion object {

        // Action value for the alarm broadcast Intent (the intent fired when an alarm triggers)
        const val ALARM_ACTION = "ALARM_ACTION"

        // Key (with value) used for the alarm broadcast Intent to store the id of the alarm
        const val ALARM_ID = "alarmId"

        // Fallback id for an intent with no alarm id, chosen so that it cannot collide with a real
        // stored id.
        const val NO_ALARM = -1

        // Fully qualified so these actions cannot clash with another app's broadcasts.
        const val ACTION_REQUEST_DISMISS = "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_DISMISS"
        const val ACTION_REQUEST_SNOOZE = "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_SNOOZE"

    }
}
