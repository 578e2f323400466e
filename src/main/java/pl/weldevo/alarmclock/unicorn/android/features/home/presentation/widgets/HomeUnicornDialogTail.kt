/*
 * Paints the small pointer tail of a speech-bubble dialog on a Canvas, in a box 27 dp wide and
 * `height` tall. The same two elliptical arcs are traced twice. One copy is closed and filled with
 * fillColor, and the other is left open and stroked in borderColor. Because the outline is never
 * closed, the straight closing edge has no border, leaving that side open toward the bubble.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HomeUnicornDialogTail(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp,
    borderColor: Color,
    fillColor: Color = Color.White,
) {
    Box(
        modifier = modifier
            .height(height)
            .width(27.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Oval for the first curved side: with w=27 and h=16 it spans x from -0.17w to 2w and
            // y from 0.01w down to 4.5h. Its top is scaled by width and its bottom by height, so
            // changing only the height reshapes it.
            val side1 = Rect(
                left = size.width * -0.17f,
                top = size.width * 0.01f,
                right = size.width * 2f,
                bottom = size.height * 4.5f,
            )
            val side2 = Rect(
                left = size.width * 0.7f,
                top = size.width * -0.05f,
                right = size.width * 1.4f,
                bottom = size.height * 2f,
            )
            val innerPath = Path().apply {
                moveTo(
                    0f,
                    size.height,
                )
                // With forceMoveTo false, a straight segment joins the current point to the arc
                // start. Angles run clockwise from the positive x axis, so this covers 223° to
                // 269°, near the top of the oval.
                arcTo(
                    rect = side1,
                    startAngleDegrees = 223f,
                    sweepAngleDegrees = 46f,
                    forceMoveTo = false,
                )
                // The negative sweep runs counter-clockwise from -116° to -182.5°, bringing the
                // edge back down toward the left.
                arcTo(
                    rect = side2,
                    startAngleDegrees = -116f,
                    sweepAngleDegrees = -66.5f,
                    forceMoveTo = false,
                )
                close()
            }

            // The arcs must match innerPath exactly, or the border will drift from the filled
            // shape; keep both in step when editing.
            val outlinePath = Path().apply {
                moveTo(0f, size.height)
                arcTo(
                    rect = side1,
                    startAngleDegrees = 223f,
                    sweepAngleDegrees = 46f,
                    forceMoveTo = false,
                )
                arcTo(
                    rect = side2,
                    startAngleDegrees = -116f,
                    sweepAngleDegrees = -66.5f,
                    forceMoveTo = false,
                )
            }
            // The fill is drawn first so the 1 dp stroke lies on top of its edge.
            drawPath(
                path = innerPath,
                color = fillColor,
            )
            drawPath(
                path = outlinePath,
                color = borderColor,
                style = Stroke(width = 1.dp.toPx()),
            )
        }
    }
}

@Preview
@Composable
fun HomeUnicornDialogTailPreview() {
    // borderColor has no default, so the preview must supply one; the fill stays white.
    HomeUnicornDialogTail(
        borderColor = Color(0xFFF6347A),
    )
}
