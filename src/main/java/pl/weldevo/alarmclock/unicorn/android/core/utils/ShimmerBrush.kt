/*
 * Paints a grey-white-grey diagonal gradient that sweeps across the element forever: the measured
 * size goes into state, the transition slides the gradient's start across four widths every 1800
 * ms, and the brush spans one width from there.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect() = composed {
    val shimmerColor = listOf(
        Color(0xFFCBCBD3),
        Color(0xFFF4F4F4),
        Color(0xFFCBCBD3)
    )

    // Zero until the first layout, so the sweep runs from 0 to 0 until then.
    var size by remember { mutableStateOf(IntSize.Zero) }

    val transition = rememberInfiniteTransition(label = "")

    // For width 300, start X runs from -600 to 600, so the band begins fully left of the element
    // and ends fully right of it.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1800)
        ), label = ""
    )

    background(
        brush = Brush.linearGradient(
            colors = shimmerColor,
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Writing the new size recomposes with fresh animation bounds.
        size = it.size
    }
}

@Preview
@Composable
fun ShimmerBrushPrev() {
    Box(modifier = Modifier.fillMaxSize())
}
