/*
 * Marks a time as before noon (Am) or after noon (Pm).
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

enum class TimePeriod {
    Am, Pm
}
