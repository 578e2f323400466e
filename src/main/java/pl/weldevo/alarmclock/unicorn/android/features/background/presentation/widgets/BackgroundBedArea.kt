/*
 * Draws the bed at the bottom of the background: a shadow bitmap painted on a Canvas with
 * hard-light blending, and over it the bed drawable stretched to full width. isWideScreen() picks
 * the tablet or phone variant of both resources. The shadow is scaled by the ratio of the screen
 * width to the bitmap's width so that it spans the screen. Two previews render it on phone and
 * tablet-landscape devices.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun BackgroundBedArea() {

    // One flag picks both drawables, so the shadow and the bed always come from the same size
    // class.
    val isWideScreen = isWideScreen()
    val bedShadow = if (isWideScreen) R.drawable.background_bed_shadow_tablet else R.drawable.background_bed_shadow
    val bedByDrawable = if (isWideScreen) R.drawable.background_bed_tablet else R.drawable.background_bed
    val image = ImageBitmap.imageResource(bedShadow)
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Stretch the shadow to the screen width and shift it so the scaled image stays aligned
    val scale = screenWidth.dp / image.width.pxToDp()
    // For example, with a 400dp screen and a 200dp bitmap, scale is 2 and the offset is 200 * (2 -
    // 1) / 2 = 100dp; when the bitmap already matches the screen, scale is 1 and the offset is 0.
    val yCenteringOffset = image.width.pxToDp() * (scale - 1) / 2

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The Canvas is declared before the Image, so Box draws the shadow first and the bed on
        // top of it.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .scale(scale)
                .offset(y = 0.dp, x = yCenteringOffset),
            onDraw = {
                drawImage(
                    image = image,
                    blendMode = BlendMode.Hardlight,
                )
            }
        )
        Image(
            painter = painterResource(id = bedByDrawable),
            contentDescription = "bed",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@ScreenDevicePreviews
@Composable
fun BackgroundBedAreaPreview() {
    BackgroundBedArea()
}

@TabletsLandscapeDevicePreviews
@Composable
fun BackgroundBedAreaPreviewTablet() {
    BackgroundBedArea()
}
