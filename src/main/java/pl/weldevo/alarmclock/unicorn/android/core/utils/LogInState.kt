/*
 * Closed set of three singleton login states: Wrong, Input and Correct.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

sealed class LogInState {
    object Wrong : LogInState()
    object Input : LogInState()
    object Correct : LogInState()
}
