/*
 * Draws the blended background layers of a screen from a BackgroundStyleSet, with one path for
 * Android 10 (API 29) and newer and another for older versions. On the newer path, a full-screen
 * rectangle in the back color is drawn with the back blend mode. Above it, a column splits the
 * height by weight into an empty top area and a canvas that draws the front blend image with its
 * own blend mode, scaled to the screen width and shifted by computed offsets. Phone and tablet use
 * different vertical factors, chosen by isWideScreen. The older path layers two shadow images over
 * a solid color, sized from the screen width.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import android.content.res.Configuration
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgBottomWeight
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgTopWeight
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen
import pl.weldevo.alarmclock.unicorn.android.utils.screenWidthDp

/**
 * The scale factor divides the width scale to give the height scale, so the phone value of 0.93
 * makes the image slightly taller than a uniform scale would, while the tablet value of 1.19
 * flattens it; the offset factor multiplies the screen width when offsetY is computed.
 */
const val BLEND_SCALE_Y_FACTOR_PHONE = 0.93f
const val BLEND_OFFSET_Y_FACTOR_PHONE = 1.16f
const val BLEND_SCALE_Y_FACTOR_TABLET = 1.19f
const val BLEND_OFFSET_Y_FACTOR_TABLET = 1.0f

@Composable
fun BackgroundBlendLayers(styleSet: BackgroundStyleSet, isPremium: Boolean = false) {
    val isTablet = isWideScreen()
    val blendScaleYFactor = if (isTablet) BLEND_SCALE_Y_FACTOR_TABLET else BLEND_SCALE_Y_FACTOR_PHONE
    val blendOffsetYFactor = if (isTablet) BLEND_OFFSET_Y_FACTOR_TABLET else BLEND_OFFSET_Y_FACTOR_PHONE

    // The draw calls pass blend modes, and the fallback branch below uses no blend mode at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Box(Modifier.fillMaxSize()) {
            Canvas(Modifier.fillMaxSize()) {
                drawRect(
                    color = styleSet.backColor,
                    blendMode = styleSet.backBlendMode
                )
            }
            Column(Modifier.fillMaxSize()) {
                val frontBlendImage = ImageBitmap.imageResource(styleSet.frontBlendImage)
                // For example, a 360dp screen and an image whose width converts to 300dp give a
                // width scale of 1.2; on a phone the height scale is then 1.2 / 0.93 ≈ 1.29, and
                // offsetX is 300 × 0.2 / 2 = 30dp.
                val widthScaleFactor = LocalConfiguration.current.screenWidthDp.dp / frontBlendImage.width.pxToDp()
                val heightScaleFactor = widthScaleFactor / blendScaleYFactor
                val offsetX = frontBlendImage.width.pxToDp() * (widthScaleFactor - 1) / 2
                // Continuing the example with a 1080x1440 image: 0.75 × 30dp = 22.5dp, minus 360 ×
                // 1.16 / 1.29 ≈ 323.7dp, gives about -301dp, which moves the image upward.
                val offsetY =
                    (frontBlendImage.width.toFloat() / frontBlendImage.height) * offsetX - LocalConfiguration.current.screenWidthDp.dp * blendOffsetYFactor / heightScaleFactor

                // Empty area taking the top part of the column
                Box(
                    Modifier
                        .weight(bgTopWeight())
                        .fillMaxSize()
                ) {
                }

                // The bottom weight depends on isPremium, so premium users get a different split
                // between the empty top and the blend area.
                Canvas(
                    Modifier
                        .weight(bgBottomWeight(isPremium))
                        .fillMaxSize()
                        .scale(widthScaleFactor, heightScaleFactor)
                        .offset(offsetX, offsetY)
                ) {
                    // The image is drawn at the canvas origin at its own size, and the scale and
                    // offset modifiers then fit it to the screen.
                    drawImage(
                        image = frontBlendImage,
                        blendMode = styleSet.frontBlendMode,
                    )
                }
            }
        }
    } else {
        // underAPI29BlendBackgroundColor replaces the blended back layer, and both shadow images
        // use underAPI29BlendShadowOpacity.
        Box(
            Modifier
                .fillMaxSize()
                .background(styleSet.underAPI29BlendBackgroundColor)
        ) {
            Column(Modifier.fillMaxSize()) {
                // The top strip is 0.24 of the screen width high (86.4dp on a 360dp screen), and
                // its shadow sits at the strip's bottom edge.
                Box(
                    Modifier
                        .background(Color.Transparent)
                        .fillMaxWidth()
                        .height((screenWidthDp() * 0.24f).dp),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.background_shadow_top),
                        contentDescription = "shadow bottom",
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(styleSet.underAPI29BlendShadowOpacity),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.FillWidth
                    )
                }
                // This gap is 0.94 of the screen width (338.4dp on a 360dp screen), and it keeps
                // the two shadows apart.
                Spacer(
                    modifier = Modifier
                        .height(
                            (screenWidthDp() * 0.94f).dp
                        ))

                // With weight 1, this box takes whatever height remains below the gap, and its
                // shadow starts at the box's top edge.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.background_shadow_bottom),
                        contentDescription = "shadow bottom",
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(styleSet.underAPI29BlendShadowOpacity),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
}

/**
 * Each pair of previews renders the night style as a premium user, once in light mode and once in
 * dark mode.
 */
@Preview(
    widthDp = 360,
    heightDp = 660,
    device = Devices.PHONE,
    backgroundColor = 0xffffff,
    showSystemUi = true
)
@Preview(
    widthDp = 360,
    heightDp = 660,
    device = Devices.PHONE,
    backgroundColor = 0xffffff,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun BackgroundBlendLayersPreview() {
    BackgroundBlendLayers(BackgroundStyle.night, true)
}

/**
 * At 1100dp wide these previews exercise the tablet factors, if isWideScreen treats that width as
 * wide.
 */
@Preview(
    widthDp = 1100,
    heightDp = 660,
    device = Devices.TABLET,
    backgroundColor = 0xffffff,
    showSystemUi = true
)
@Preview(
    widthDp = 1100,
    heightDp = 660,
    device = Devices.TABLET,
    backgroundColor = 0xffffff,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun BackgroundBlendLayersPreviewTablet() {
    BackgroundBlendLayers(BackgroundStyle.night, true)
}
