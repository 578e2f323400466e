/*
 * Converts between hour-minute-second values and milliseconds since midnight, and reads the
 * device's 24-hour clock setting.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers

import android.content.Context
import android.text.format.DateFormat

import java.time.LocalTime

fun localTimeToMillisecondsSinceMidnight(hour: Int, minute: Int, second: Int): Long {
    // The sum is computed as an Int and then widened; 23:59:59 gives 86,399,000.
    return (hour * 3600 * 1000 + minute * 60 * 1000 + second * 1000).toLong()
}

/**
 * Sub-second milliseconds are dropped; for example 3,723,500 gives 3723 seconds, which is 1:02:03.
 */
fun millisecondsSinceMidnightToLocalTime(millisecondsSinceMidnight: Long): LocalTime {
    val seconds = millisecondsSinceMidnight / 1000

    val hours: Int = (seconds / 3600).toInt()
    val minutes: Int = ((seconds % 3600) / 60).toInt()
    val remainingSeconds: Int = (seconds % 60).toInt()

    return LocalTime.of(hours, minutes, remainingSeconds)
}

fun is24HourFormat(context: Context): Boolean {
    return DateFormat.is24HourFormat(context)
}
