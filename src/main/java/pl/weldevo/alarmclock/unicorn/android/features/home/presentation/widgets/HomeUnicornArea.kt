/*
 * Draws the home screen's unicorn: a clickable image centred between two weighted spacers, which
 * opens or closes a dialog, and for the night style adds an animated breathing body, a pulsing
 * mouth and an AnimatedZ overlay. HomeUnicornArea sizes everything from the screen width and the
 * isWideScreen() result, then stacks the layers in one Box. Dialog state lives in
 * HomeScreenState.Success; the composable only reads it and reports clicks through the two
 * callbacks.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.noRippleClickable
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates.HomeScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.mock.appsCollectionItemMock
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelMock
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun HomeUnicornArea(
    styleSet: BackgroundStyleSet,
    uiState: HomeScreenState.Success,
    closeUnicornDialog: () -> Unit,
    openUnicornDialog: () -> Unit,
) {
    // Night layers are drawn only when the set passed in equals BackgroundStyle.night; any other
    // set shows the plain image alone.
    val isNightStyle = styleSet == BackgroundStyle.night
    val isWideScreen = isWideScreen()
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // The three weights split the row's width; on a phone 59 + 218 + 83 = 360, so the image gets
    // 218/360 of it, and on a tablet 436 of 834 (about 52%).
    val unicornLeftWeight = if (isWideScreen) UNICORN_LEFT_WEIGHT_TABLET else UNICORN_LEFT_WEIGHT_PHONE
    val unicornImageWeight = if (isWideScreen) UNICORN_IMAGE_WEIGHT_TABLET else UNICORN_IMAGE_WEIGHT_PHONE
    val unicornRightWeight = if (isWideScreen) UNICORN_RIGHT_WEIGHT_TABLET else UNICORN_RIGHT_WEIGHT_PHONE
    val nightUnicornBodyOffsetTopRatio = if (isWideScreen) 0.09f else 0.12f
    val nightUnicornMounthOffsetTopRatio = if (isWideScreen) 0.17f else 0.198f
    val nightUnicornMounthOffsetEndRatio = if (isWideScreen) 0.225f else 0.258f
    // The mouth box side is a fixed fraction of screen width, e.g. 0.031 × 360 dp ≈ 11.2 dp on a
    // phone.
    val unicornImageSize = (if (isWideScreen) 0.027f else 0.031f) * screenWidth

    Row(verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier.weight(unicornLeftWeight))
        // Box draws its children in order, so the night body sits behind the unicorn image and the
        // mouth and Z boxes are drawn over it, all aligned to the top end.
        Box(contentAlignment = Alignment.TopEnd, modifier = Modifier.weight(unicornImageWeight)) {
            if (isNightStyle) NightUnicornBody()
            Image(
                modifier = Modifier.noRippleClickable {
                    // One click target toggles the dialog by reading the current flag, so the
                    // parent must update unicornDialogOpened for the next click to flip it back.
                    if (uiState.unicornDialogOpened) closeUnicornDialog() else openUnicornDialog()
                },
                painter = painterResource(styleSet.unicornImage),
                contentDescription = "unicorn",
                contentScale = ContentScale.FillWidth,
            )
            if (isNightStyle) Box(
                modifier = Modifier
                    .padding(top = (screenWidth * nightUnicornMounthOffsetEndRatio).dp, end = (screenWidth * nightUnicornMounthOffsetTopRatio).dp)
                    .height(unicornImageSize.dp).width(unicornImageSize.dp),
                contentAlignment = Alignment.TopStart
            ) {
                NightUnicornMounth()
            }
            if (isNightStyle) Box(modifier = Modifier.padding((screenWidth * nightUnicornBodyOffsetTopRatio).dp), contentAlignment = Alignment.TopStart) {
                AnimatedZ()
            }
        }
        Spacer(Modifier.weight(unicornRightWeight))
    }
    // The dialog appears only when it is flagged open and has an id; an open flag with a null id
    // shows nothing.
    if (uiState.unicornDialogOpened && uiState.unicornDialogId != null) {
        HomeUnicornDialog(uiState.unicornDialogId)
    }
}

@Composable
fun NightUnicornBody() {
    val isWideScreen = isWideScreen()
    val unicornLeftWeight = if (isWideScreen) UNICORN_LEFT_WEIGHT_TABLET else UNICORN_LEFT_WEIGHT_PHONE
    val unicornImageHeightWeight =
        if (isWideScreen) UNICORN_IMAGE_HEIGHT_WEIGHT_TABLET else UNICORN_IMAGE_HEIGHT_WEIGHT_PHONE
    val unicornRightWeight = if (isWideScreen) UNICORN_RIGHT_WEIGHT_TABLET else UNICORN_RIGHT_WEIGHT_PHONE
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Estimates the body image height from the width weights with the height weight in the image
    // slot: on a phone 360 × 153 / 295 ≈ 186.7 for a 360-wide screen.
    val unicornImageHeight = screenWidth * unicornImageHeightWeight /
            (unicornLeftWeight + unicornImageHeightWeight + unicornRightWeight)

    val infiniteTransition = rememberInfiniteTransition()
    // Scales from 1 to 0.93 over 2000 ms and back, so one full breath takes 4 seconds.
    val bodyScale = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = NIGHT_UNICORN_BODY_MIN_SCALE,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = ANIMATION_MILLIS, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // Only the vertical axis is scaled, and the image is shifted down by (1 - scale) times the
    // estimated height, e.g. about 0.07 × 186.7 ≈ 13 at the smallest scale.
    Image(
        modifier = Modifier.graphicsLayer(
            scaleY = bodyScale.value,
            translationY = (1 - bodyScale.value) * unicornImageHeight
        ),
        painter = painterResource(R.drawable.home_night_unicorn_body),
        contentDescription = "unicorn night body",
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun NightUnicornMounth() {
    val infiniteTransition = rememberInfiniteTransition()
    // Uses the same 2000 ms reversing timing as the body, so the two animations share one period,
    // but each runs on its own transition.
    val mounthScale = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = NIGHT_UNICORN_MOUTH_MIN_SCALE,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = ANIMATION_MILLIS, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // Modifier.scale shrinks both axes together about the centre, down to 30% at the smallest.
    Image(
        modifier = Modifier.scale(mounthScale.value),
        painter = painterResource(R.drawable.home_night_unicorn_mouth),
        contentDescription = "unicorn night mounth",
        contentScale = ContentScale.Fit,
    )
}

@Preview
@Composable
fun HomeUnicornAreaPreview() {
    // Uses the night style with the dialog flag set, so the preview shows the animated layers.
    HomeUnicornArea(
        styleSet = BackgroundStyle.night,
        uiState = HomeScreenState.Success(
            1,
            true,
            plushModelMock,
            false,
            false,
            appsCollectionItemMock,
        ),
        closeUnicornDialog = {},
        openUnicornDialog = {},
    )
}

/**
 * Lowest scales reached by the body and mouth animations; 1f is the other end of each cycle.
 */
const val NIGHT_UNICORN_BODY_MIN_SCALE = 0.93f
const val NIGHT_UNICORN_MOUTH_MIN_SCALE = 0.3f
const val ANIMATION_MILLIS = 2000
/**
 * Phone weights first, tablet weights below; each image weight and image height weight appear in
 * the formulas above alongside the left and right weights.
 */
const val UNICORN_LEFT_WEIGHT_PHONE = 59f
const val UNICORN_IMAGE_WEIGHT_PHONE = 218f
const val UNICORN_IMAGE_HEIGHT_WEIGHT_PHONE = 153f
const val UNICORN_RIGHT_WEIGHT_PHONE = 83f
const val UNICORN_LEFT_WEIGHT_TABLET = 175f
const val UNICORN_IMAGE_WEIGHT_TABLET = 436f
const val UNICORN_IMAGE_HEIGHT_WEIGHT_TABLET = 282f
const val UNICORN_RIGHT_WEIGHT_TABLET = 223f
