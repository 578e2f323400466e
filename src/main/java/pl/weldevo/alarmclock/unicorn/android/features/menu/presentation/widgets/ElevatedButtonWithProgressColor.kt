/*
 * Draws a button whose label sits on white, with a bar in the main app colour growing from the
 * left edge to the given progress fraction. Wherever the bar covers the label, the text shows as
 * white. A one-time delayed effect flips a flag so that the animated value runs from 0 to
 * `progress`. The bar is drawn with `BlendMode.SrcOut` inside `drawWithLayer`, so the blend acts
 * only on the text drawn in that layer.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Duration

import kotlin.random.Random

import kotlinx.coroutines.time.delay

import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun ElevatedButtonWithProgressColor(
    title: String,
    progress: Float,
    onPressed: () -> Unit = {}
) {

    val textMeasurer = rememberTextMeasurer()
    val measuredText = textMeasurer.measure(title)
    var startAnimation: Boolean by remember { mutableStateOf(false) }
    // With the `Unit` key this runs only once, when the composable enters composition. Later
    // changes to `progress` therefore animate from the current value, not from 0.
    LaunchedEffect(key1 = Unit) {
        delay(Duration.ofMillis(100))
        startAnimation = true
    }

    // The target stays 0 until the flag flips, so the bar starts empty. With a progress of 0.4,
    // the bar grows from 0 to 0.4 over 1500 ms with the given easing.
    val animatedProgress by animateFloatAsState(
        targetValue = if (startAnimation) progress else 0f, animationSpec = tween(
            durationMillis = 1500, easing = FastOutSlowInEasing
        ),
        label = ""
    )

    CustomElevatedButton(onClick = onPressed, borderColor = AppColors.borderColor) {

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White)
        ) {
            drawWithLayer {
                // Centres the label using the size from `measuredText`, which is measured without
                // the `TextStyle` used below.
                val textOffset = Offset(
                    x = (size.width / 2 - measuredText.size.width / 2) - 6,
                    y = size.height / 2 - measuredText.size.height / 2 - 6
                )
                drawText(
                    textMeasurer = textMeasurer,
                    topLeft = textOffset,
                    text = title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = baloo2Family,
                    )
                )

                // The stroke is as thick as the canvas and is centred at mid-height, so it fills
                // the full height. For a 300 px wide canvas at progress 0.4, it ends at x = 120.
                // With `SrcOut`, text pixels under the bar become clear, so the white background
                // shows through in the shape of the letters.
                drawLine(
                    color = AppColors.mainColor,
                    start = Offset(
                        x = 0f,
                        y = size.height / 2
                    ),
                    end = Offset(
                        x = (size.width * animatedProgress),
                        y = size.height / 2
                    ),
                    blendMode = BlendMode.SrcOut,
                    strokeWidth = size.height
                )
            }
        }
    }
}


@Preview
@Composable
fun BlendModeScreenPreview() {
    // Uses a random progress in [0, 0.4), so each preview render shows a different bar length.
    ElevatedButtonWithProgressColor(title = "CLAIM PREMIUM", progress = Random.nextFloat() * 0.4f)
}

/**
 *  Wraps the drawing operations in [block] in an offscreen layer (via [saveLayer]),
 *  so that drawing with a [BlendMode] is composited within that layer.
 */
fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        // Passing null bounds and a null paint makes the layer cover the whole canvas.
        // `restoreToCount` must run after `block` to composite the layer back onto the canvas.
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
