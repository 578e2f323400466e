/*
 * Gives a Modifier click handling with no visual press feedback, by passing a null indication to
 * clickable.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // Remembered so each use site keeps one interaction source across recompositions instead of
    // creating a new one every time.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
