/*
 * Holds a RowScope composable lambda for button content that shows one fixed Text label.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val PlayerTimerPickerButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Click Me"
    )
}
