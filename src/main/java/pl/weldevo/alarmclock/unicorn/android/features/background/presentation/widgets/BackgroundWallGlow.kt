/*
 * Draws a glow image along the top of the background: wide screens get a tablet image and small
 * start and end insets, and other screens get no insets. The bitmap is scaled so its width matches
 * the space between the insets, then offset so the scaled image lines up with that space. From API
 * 29 it is drawn with soft-light blending, and below that at 40% alpha.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * These are fractions of the screen width, used as start and end insets only when isWideScreen()
 * is true.
 */
const val LEFT_PADDING_RATIO_TABLET = 0.010791367f
const val RIGHT_PADDING_RATIO_TABLET = 0.008393286f

@Composable
internal fun BackgroundWallGlow() {
    val isWideScreen = isWideScreen()
    val imageRes = if (isWideScreen) R.drawable.background_wall_glow_tablet else R.drawable.background_wall_glow
    val imageBitmap = ImageBitmap.imageResource(id = imageRes)

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // On a 1000dp-wide screen the start inset is about 10.79dp and the end inset is about 8.39dp.
    val startPadding = if (isWideScreen) screenWidth * LEFT_PADDING_RATIO_TABLET else 0.dp
    val endPadding = if (isWideScreen) screenWidth * RIGHT_PADDING_RATIO_TABLET else 0.dp

    val targetWidth = screenWidth - startPadding - endPadding
    // Both widths are in dp after pxToDp, so a 400dp target with a 200dp bitmap gives a scale of
    // 2.
    val scale = targetWidth / imageBitmap.width.pxToDp()

    // Scaling grows the image around its center, so shift it by half of the added width
    val extraWidthDp = imageBitmap.width.pxToDp() * (scale - 1f)
    // With a 200dp bitmap and a scale of 2, the extra width is 200dp and the offset is 100dp.
    val centeringOffsetX = extraWidthDp / 2f

    Box(
        modifier = Modifier
            .padding(start = startPadding, end = endPadding)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The modifiers apply scale before offset, so the offset moves the already scaled drawing.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .scale(scale)
                .offset(x = centeringOffsetX)
        ) {
            // Soft-light blending is used from API 29; older devices draw the image with reduced alpha
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawImage(
                    image = imageBitmap,
                    blendMode = BlendMode.Softlight,
                )
            } else {
                // Soft-light blending is not used on these devices, so the reduced alpha keeps the
                // image faint.
                drawImage(
                    image = imageBitmap,
                    alpha = 0.4f
                )
            }
        }
    }
}
