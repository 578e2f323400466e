/*
 * Defines composable content for a row, usable as a button's content slot, that shows one fixed
 * Text label.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val AlarmTimePickerButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Click Me"
    )
}
