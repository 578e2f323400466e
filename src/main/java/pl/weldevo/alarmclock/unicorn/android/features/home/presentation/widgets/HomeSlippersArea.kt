/*
 * Draws a pink and a blue slipper image side by side, and each one slides vertically and plays a
 * sound when tapped. HomeSlippersArea sizes both images from the screen width and places them with
 * a custom layout. Each Slippers call keeps its own expanded state and animates its vertical
 * offset toward that state. soundIdForSlippers picks the sound from the key and the state the
 * slippers are in before the tap.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.EffectsPlayerAction
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.noRippleClickable
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Length of the offset tween, in milliseconds; the tap lock in Slippers also waits this long plus
 * 100 ms.
 */
const val animationMs = 500
const val pinkKey = "pink"
const val blueKey = "blue"

@Composable
fun HomeSlippersArea() {
    // Scales with screen width, so at a screen width of 360 dp that is not wide, the height is 360
    // × 0.08611111 ≈ 31 dp.
    val imageHeight =
        LocalConfiguration.current.screenWidthDp.times(if (isWideScreen()) 0.07434053f else 0.08611111f).dp
    // This is the pink slippers' lowered offset, in image heights; the blue ones use 0.8, so 1.1
    // is the largest drop.
    val offsetHeight = 1.1f
    // The height of 2.1 image heights fits an image pushed down by the largest offset, so the
    // lowered pink pair stays inside the box.
    Box(modifier = Modifier.height((1 + offsetHeight) * imageHeight)) {
        // Children are read by index, so measurables[0] is pink and measurables[1] is blue only
        // while the content keeps this order.
        Layout(
            content = {
                Slippers(
                    key = pinkKey,
                    imgId = R.drawable.home_slippers_pink,
                    imageHeight = imageHeight,
                    maxTopOffsetMultiplier = offsetHeight,
                )
                Slippers(
                    key = blueKey,
                    imgId = R.drawable.home_slippers_blue,
                    imageHeight = imageHeight,
                    maxTopOffsetMultiplier = 0.8f,
                )
            },
            measurePolicy = { measurables, constraints ->
                val pinkSlippersPlaceable = measurables[0].measure(constraints)
                val blueSlippersPlaceable = measurables[1].measure(constraints)
                val pinkSlippersOffset = 0
                // Blue slippers start just before the end of their own width, overlapping slightly
                val blueSlippersOffset = (blueSlippersPlaceable.width.times(0.93)).toInt()
                layout(
                    width = blueSlippersOffset + blueSlippersPlaceable.width,
                    height = constraints.maxHeight
                ) {
                    // Both pairs are placed at y = 0, so their vertical motion comes only from
                    // each image's own offset modifier.
                    pinkSlippersPlaceable.place(
                        pinkSlippersOffset,
                        0,
                    )
                    blueSlippersPlaceable.place(
                        blueSlippersOffset,
                        0,
                    )
                }
            })
    }
}

@Composable
fun Slippers(
    key: String,
    @DrawableRes imgId: Int,
    imageHeight: Dp,
    maxTopOffsetMultiplier: Float,
) {
    val imagePainter = painterResource(id = imgId)
    // Starts false, which keeps the image lowered by maxTopOffsetMultiplier image heights until
    // the first tap.
    val slippersExpanded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Blocks further taps while an animation runs, so rapid taps cannot queue sounds or reverse a
    // slide midway.
    val rippleBlock = remember { mutableStateOf(false) }
    val transition = updateTransition(
        targetState = slippersExpanded.value,
        label = "transition $key"
    )
    // Collapsed is maxTopOffsetMultiplier.dp × imageHeight.value, for example 1.1 × 31 ≈ 34 dp
    // down for pink, and expanded is 0 dp.
    val topOffset by transition.animateDp(transitionSpec = {
        tween(
            durationMillis = animationMs
        )
    }, label = "offsetY$key") { (if (it) 0.dp else maxTopOffsetMultiplier.dp) * imageHeight.value }

    // The sound player is resolved from Koin.
    val soundPlayer: IEffectsSoundPlayer = get()
    Image(
        painter = imagePainter,
        contentDescription = "$key slippers",
        modifier = Modifier
            .height(imageHeight)
            .offset(y = topOffset)
            .noRippleClickable {
                if (!rippleBlock.value) {
                    rippleBlock.value = true
                    // The sound is chosen before the toggle below, so it matches the state the
                    // slippers are leaving.
                    soundPlayer.dispatch(
                        EffectsPlayerAction.PlaySound(
                            soundIdForSlippers(key, slippersExpanded.value)
                        )
                    )
                    slippersExpanded.value = !slippersExpanded.value
                    coroutineScope.launch {
                        // Waits 600 ms, 100 ms past the tween, before accepting taps again.
                        delay(animationMs.plus(100L))
                        rippleBlock.value = false
                    }
                }
            },
    )
}

/**
 * Only the pink key gets the first sound pair, and every other key gets the second pair; a true
 * value selects the down sound.
 */
fun soundIdForSlippers(key: String, hidden: Boolean) = if (key == pinkKey) {
    if (hidden) R.raw.down1 else R.raw.up1
} else {
    if (hidden) R.raw.down2 else R.raw.up2
}

/**
 * Preview renders the whole area with its Koin lookup, so the preview needs IEffectsSoundPlayer to
 * be resolvable.
 */
@Preview(showBackground = true)
@Composable
fun HomeSlippersAreaPreview() {
    HomeSlippersArea()
}
