/*
 * Wraps content in a Box that grows to 1.2x over 300 ms while a touch is held and runs an optional
 * click callback when the touch lifts. Raw touch events set one remembered flag, and the animated
 * scale follows that flag.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter

@Composable
fun ScalableBox(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    var isScaling by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isScaling) 1.2f else 1f,
        animationSpec = tween(300),
        label = ""
    )

    val enabled = onClick != null
    Box(
        modifier = modifier
            // Grows while pressed; the click fires on release.
            .pointerInteropFilter {
                // Other actions, such as moves, leave the flag unchanged.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isScaling = enabled
                    }
                    MotionEvent.ACTION_UP -> {
                        isScaling = false
                        // Fires on any release, even one outside the box.
                        if (enabled) onClick!!()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        isScaling = false
                    }
                }
                // Returning true consumes every event, even when disabled, so views beneath never
                // receive these touches.
                true
            }
            .graphicsLayer(scaleX = scale, scaleY = scale),
        contentAlignment = contentAlignment,
        content = content
    )

}
