/*
 * Maps the app's DayOfWeek enum to a short label for display and to the matching
 * java.util.Calendar day constant.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import java.util.Calendar

import pl.weldevo.alarmclock.unicorn.data.DayOfWeek

/**
 * Thursday and Sunday get two letters, so they differ from Tuesday ("T") and Saturday ("S").
 */
fun DayOfWeek.shortName(): String {
    return when (this) {
        DayOfWeek.MONDAY -> "M"
        DayOfWeek.TUESDAY -> "T"
        DayOfWeek.WEDNESDAY -> "W"
        DayOfWeek.THURSDAY -> "TH"
        DayOfWeek.FRIDAY -> "F"
        DayOfWeek.SATURDAY -> "S"
        DayOfWeek.SUNDAY -> "SN"
    }
}

/**
 * For example, SUNDAY gives Calendar.SUNDAY (1), which can be compared with Calendar.DAY_OF_WEEK.
 */
fun DayOfWeek.calendarValue(): Int {
    return when(this){
        DayOfWeek.MONDAY -> Calendar.MONDAY
        DayOfWeek.TUESDAY -> Calendar.TUESDAY
        DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
        DayOfWeek.THURSDAY -> Calendar.THURSDAY
        DayOfWeek.FRIDAY -> Calendar.FRIDAY
        DayOfWeek.SATURDAY -> Calendar.SATURDAY
        DayOfWeek.SUNDAY -> Calendar.SUNDAY
    }
}
