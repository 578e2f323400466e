/*
 * Holds one alarm's settings as an immutable value, with the time stored as milliseconds since
 * midnight and converted to and from LocalTime by helper functions. Every change returns a copy.
 * updateAlarmTime sets a new time from hour and minute input, while dismiss, snooze and onReceive
 * flip the snoozeAlarm and preAlarm flags. alarmTimeDisp formats the stored time according to the
 * device's 24-hour setting, and getDefaultAlarm seeds an alarm at the current minute.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import android.content.Context
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.is24HourFormat
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.localTimeToMillisecondsSinceMidnight
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.millisecondsSinceMidnightToLocalTime
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

data class Alarm(
    val alarmID: AlarmID,
    val title: String,
    val millisecondsSinceMidnight: Long, // (hour * 3600 + minute * 60 + seconds) * 1000
    val isActive: Boolean,
    val daysOfWeek: List<DayOfWeek>,
    val disableMethod: DisableMethod,
    val difficultyLvl: DifficultyLvl,
    val snoozeTime: Int,
    val melodyId: Int,
    val gentleAlarm: Boolean,
    val snoozeAlarm: Boolean,
    val preAlarm: Boolean,
) {
    /**
     * Throws for EmptyID, so call it only once alarmID is an ExistingAlarm.
     */
    fun requireId(): Int {
        return when (alarmID) {
            AlarmID.EmptyID -> throw Exception("No alarm ID")
            is AlarmID.ExistingAlarm -> alarmID.id
        }
    }

    fun alarmTimeDisp(context: Context): String {
        val localTime: LocalTime = millisecondsSinceMidnightToLocalTime(millisecondsSinceMidnight)

        val minutesFormatter = DateTimeFormatter.ofPattern("mm")

        // 24-hour mode uses LocalTime.toString, which prints HH:mm when seconds and nanoseconds
        // are zero, for example 07:05.
        return if (is24HourFormat(context)) {
            localTime.toString()
        } else {
            // Midnight and noon are shown as 12, and other hours keep LocalTime's zero padding:
            // 09:30 becomes 09:30 AM, and 15:45 becomes 03:45 PM.
            when (localTime.hour) {
                0 -> "12:${localTime.format(minutesFormatter)} AM"
                12 -> "12:${localTime.format(minutesFormatter)} PM"
                in 1..11 -> "${localTime} AM"
                else -> "${localTime.minusHours(12)} PM"
            }
        }
    }

    fun updateAlarmTime(hour: Int, minute: Int, isAM: Boolean, is24HourFormat: Boolean): Alarm {
        return if (is24HourFormat) {
            copy(
                millisecondsSinceMidnight = localTimeToMillisecondsSinceMidnight(
                    hour,
                    minute,
                    0
                )
            )
        } else {
            // Maps 12-hour input onto 0 to 23: 12 AM gives 0, 3 PM gives 15, 12 PM stays 12, and 7
            // AM stays 7.
            val hour24 = if (isAM && hour == 12) {
                0
            } else if (!isAM && hour != 12) {
                hour + 12
            } else {
                hour
            }
            copy(
                millisecondsSinceMidnight = localTimeToMillisecondsSinceMidnight(
                    hour24,
                    minute,
                    0
                )
            )
        }
    }

    /**
     * dismiss and snooze set snoozeAlarm and preAlarm to opposite values, and dismiss gives the
     * same pair that getDefaultAlarm starts with.
     */
    fun dismiss() =
        copy(
            snoozeAlarm = false,
            preAlarm = true
        )

    fun snooze() =
        copy(
            snoozeAlarm = true,
            preAlarm = false
        )

    /**
     * Clears only preAlarm and leaves snoozeAlarm as it was.
     */
    fun onReceive() =
        copy(
            preAlarm = false
        )

    companion object {
        // Seconds are zeroed, so the default time is the current hour and minute, and with
        // EmptyID, requireId throws on this alarm.
        fun getDefaultAlarm(): Alarm {
            val now = Calendar.getInstance()
            return Alarm(
                alarmID = AlarmID.EmptyID,
                title = "",
                millisecondsSinceMidnight = localTimeToMillisecondsSinceMidnight(
                    hour = now.get(Calendar.HOUR_OF_DAY),
                    minute = now.get(Calendar.MINUTE),
                    second = 0
                ),
                isActive = true,
                daysOfWeek = listOf(),
                disableMethod = DisableMethod.STANDARD,
                difficultyLvl = DifficultyLvl.MEDIUM,
                snoozeTime = 5,
                melodyId = 1,
                gentleAlarm = true,
                snoozeAlarm = false,
                preAlarm = true,
            )
        }
    }


}
