/*
 * Flips a Boolean Compose state by writing back its negation.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.toggle() {
    value = !value
}
