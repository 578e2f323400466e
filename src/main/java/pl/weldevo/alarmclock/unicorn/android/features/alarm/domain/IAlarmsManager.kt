package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

interface IAlarmsManager {

    fun onAlarmReceived(alarm: Alarm)

    fun dismiss(alarm: Alarm)

    fun updateAlarm(alarm: Alarm)

    fun deleteAlarm(alarm: Alarm)

    fun snooze(alarm: Alarm)

    /**
     * Example: an alarm due at 07:00 shows its notification at 06:55.
     */
    companion object {
        //Show notification 5 minutes before the alarm goes off
        const val showNotificationMinutesBeforeStartAlarm = 5
    }

}
