/*
 * Draws a stripes bitmap stretched to fill the screen width and the top part of the screen height
 * given by topRatio. A tablet-specific drawable is used on wide screens, with no side padding. On
 * phones the stripes are inset on both sides. The bitmap is scaled with a graphics layer and then
 * shifted so the scaled image stays aligned with the padded area.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun BackgroundStripes(
    topRatio: Float
) {
    val isTablet = isWideScreen()
    val drawable = if (isTablet) R.drawable.background_wall_stripes_tablet else R.drawable.background_wall_stripes
    val stripes = ImageBitmap.imageResource(drawable)
    // Phone padding grows with screen height, 20dp per 360dp of height: an 720dp-tall screen gives
    // 40dp on each side.
    val padding = if (isTablet) 0.dp else (LocalConfiguration.current.screenHeightDp.dp * 20 / 360)

    // Horizontal factor that makes the bitmap's dp width span the screen width minus both
    // paddings.
    val scaleX = (LocalConfiguration.current.screenWidthDp.dp - 2 * padding).value /
            stripes.width.pxToDp().value
    // Vertical factor that makes the bitmap's dp height equal topRatio of the screen height: with
    // topRatio 0.5, an 800dp screen and a 200dp bitmap, scaleY is 2.
    val scaleY = (LocalConfiguration.current.screenHeightDp.dp * topRatio).value /
            stripes.height.pxToDp().value
    // Half of the width the bitmap gains from scaling, used to shift the scaled drawing; a factor
    // of 1 gives no shift.
    val translateX = ((stripes.width.pxToDp().value * (scaleX - 1)).dp / 2)
    // With the 200dp bitmap and scaleY 2 above, this is 200 × 1 / 2 = 100dp.
    val translateY = ((stripes.height.pxToDp().value * (scaleY - 1)).dp / 2)

    Box(
        modifier = Modifier.padding(horizontal = padding)
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scaleX,
                    scaleY = scaleY
                )
                .offset(x = translateX, y = translateY)
        ) {
            // From API level 29 the stripes are multiplied onto what lies beneath; older versions
            // draw them at 30% opacity instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawImage(
                    image = stripes,
                    blendMode = BlendMode.Multiply,
                )
            } else {
                drawImage(
                    image = stripes,
                    alpha = 0.3f
                )
            }
        }
    }
}
