/*
 * True unless text starts with the receiver; "ab" on "abc" gives false.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils

fun String.isBadLetter(text: String): Boolean {
    return !text.startsWith(this)
}
