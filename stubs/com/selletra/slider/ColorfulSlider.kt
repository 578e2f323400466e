// Stand-in for the ColorfulSlider library (not served by any registry; only its ui/Color.kt came with the app),
// written from the app's one caller: a track in 0..1 that reports the value tapped or dragged to, then the end of the drag.
package com.selletra.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import com.selletra.slider.ui.ActiveTrackColor
import com.selletra.slider.ui.InactiveTrackColor
import com.selletra.slider.ui.ThumbColor

class SliderBrushColor(val color: Color)

class MaterialSliderColors(
    val thumbColor: SliderBrushColor,
    val activeTrackColor: SliderBrushColor,
    val inactiveTrackColor: SliderBrushColor,
)

object MaterialSliderDefaults {
    fun defaultColors(
        thumbColor: SliderBrushColor = SliderBrushColor(ThumbColor),
        activeTrackColor: SliderBrushColor = SliderBrushColor(ActiveTrackColor),
        inactiveTrackColor: SliderBrushColor = SliderBrushColor(InactiveTrackColor),
    ) = MaterialSliderColors(thumbColor, activeTrackColor, inactiveTrackColor)
}

@Composable
fun ColorfulSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    colors: MaterialSliderColors = MaterialSliderDefaults.defaultColors(),
    trackHeight: Dp,
    thumbRadius: Dp,
    onValueChangeFinished: () -> Unit = {},
) {
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val currentOnValueChangeFinished = rememberUpdatedState(onValueChangeFinished)
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                progressBarRangeInfo = ProgressBarRangeInfo(value.coerceIn(0f, 1f), 0f..1f)
                setProgress { target ->
                    currentOnValueChange.value(target.coerceIn(0f, 1f))
                    currentOnValueChangeFinished.value()
                    true
                }
            }
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    currentOnValueChange.value((offset.x / size.width).coerceIn(0f, 1f))
                    currentOnValueChangeFinished.value()
                }
            }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragEnd = { currentOnValueChangeFinished.value() },
                    onHorizontalDrag = { change, _ ->
                        currentOnValueChange.value((change.position.x / size.width).coerceIn(0f, 1f))
                    }
                )
            }
    ) {
        val height = trackHeight.toPx()
        val top = (size.height - height) / 2
        val radius = CornerRadius(height / 2)
        val active = size.width * value.coerceIn(0f, 1f)
        drawRoundRect(colors.inactiveTrackColor.color, Offset(0f, top), Size(size.width, height), radius)
        drawRoundRect(colors.activeTrackColor.color, Offset(0f, top), Size(active, height), radius)
        if (thumbRadius.toPx() > 0f) {
            drawCircle(colors.thumbColor.color, thumbRadius.toPx(), Offset(active, size.height / 2))
        }
    }
}
