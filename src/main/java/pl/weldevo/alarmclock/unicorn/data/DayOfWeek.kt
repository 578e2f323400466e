/*
 * Seven days in declaration order, so MONDAY has ordinal 0 and SUNDAY 6.
 */
package pl.weldevo.alarmclock.unicorn.data

enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
}
