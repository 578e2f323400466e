/*
 * Builds Compose buttons whose face sits raised above a shadow strip and drops onto it while a
 * finger is down. CustomElevatedButton holds the press state: the target elevation and a
 * long-press flag, shared by the two gesture callbacks. onLongPress sets the flag before release,
 * and onPress reads it and clears it after release, so that order is what keeps a long press from
 * also clicking. ElevatedButtonRainbowBorder wraps CustomElevatedButton with a rainbow frame, a
 * rainbow shadow and an "AD" tag. RainbowContent draws the same kind of frame on its own, and the
 * previews render fixed setups.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * Draws a face box over a shadow strip and animates the face down on press. onClick fires only
 * when enabled and not after a long press; onLongPressed fires regardless of enabled.
 */
@Composable
fun CustomElevatedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onLongPressed: () -> Unit = {},
    addBorder: Boolean = true,
    showShadow: Boolean = true,
    enabled: Boolean = true,
    elevationColor: Color = AppColors.elevationColor,
    borderColor: Color = AppColors.borderColor,
    containerColor: Color = Color.White,
    showRainbowOnShadow: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Idle, the face is offset 4 dp upward into the space left by the outer padding(top = 4.dp);
    // pressed, the target becomes 0 and the face slides down onto the shadow strip.
    val defaultElevation = -4.dp
    val pressedElevation = 0.dp
    var targetElevation by remember { mutableStateOf(defaultElevation) }
    // The duration is chosen from the target: 10 ms when heading to the pressed value 0 dp, 50 ms
    // when heading back to -4 dp, so the press lands almost at once and the lift eases back.
    val elevation by animateDpAsState(
        targetValue = targetElevation,
        animationSpec = tween(if (targetElevation == pressedElevation) 10 else 50), label = ""
    )
    // Written by onLongPress while the finger is still down, then read and reset by onPress after
    // release; without the reset, the flag would block the click of the next tap.
    var isLongPress by remember {
        mutableStateOf(false)
    }
    // The gesture detector below starts once, so it reads the latest callbacks through these.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongPressed by rememberUpdatedState(onLongPressed)
    val currentEnabled by rememberUpdatedState(enabled)

    Box(
        modifier = modifier
            .padding(top = 4.dp)
            .pointerInput(Unit) {
                // No onTap is passed, so clicks are not delivered by the detector; onPress fires
                // them by hand after tryAwaitRelease, which lets it check enabled, the long-press
                // flag and cancellation in one place.
                detectTapGestures(
                    onLongPress = {
                        isLongPress = true
                        currentOnLongPressed()
                    },
                    onPress = {
                        if (!showShadow) {
                            // Without a shadow the face is not moved; the tap still waits for
                            // release so a long press does not also fire it.
                            val released = tryAwaitRelease()
                            // Worked case: a finger held past the long-press timeout sets the flag
                            // and fires onLongPressed; on lift, released is true, but this check
                            // skips onClick.
                            if (!isLongPress) {
                                if (released && currentEnabled) {
                                    currentOnClick()
                                }
                            }
                            // Cleared only after the check above, so the flag set during this
                            // gesture still takes effect for it.
                            isLongPress = false
                        } else {
                            // Set at finger-down, before it is known whether this is a tap, long
                            // press or cancel. enabled is not checked here, so a disabled button
                            // still animates.
                            targetElevation = pressedElevation
                            // Suspends until the finger lifts; false when the gesture is cancelled
                            // (for example dragged away), so a cancelled press lifts the face back
                            // without firing onClick.
                            val released = tryAwaitRelease()
                            // Restored on release and on cancel alike, and before the click check,
                            // so the face always lifts back whatever the outcome.
                            targetElevation = defaultElevation
                            if (!isLongPress) {
                                if (released) {
                                    if (currentEnabled) {
                                        // onClick runs while the 50 ms lift animation is still in
                                        // progress; nothing waits for the animation to finish.
                                        currentOnClick()
                                    }
                                }
                            }
                            isLongPress = false
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Bottom elevation rectangle
        if (showShadow) {
            // The strip is 28 dp tall and pinned to the bottom, and the face is pinned to the top.
            // When the face is at least 28 dp tall, the idle -4 dp offset leaves the bottom 4 dp
            // of the strip showing, and the pressed offset of 0 covers it.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (!showRainbowOnShadow) elevationColor else Color.Unspecified)
            ) {
                // Rainbow image drawn over the shadow
                if (showRainbowOnShadow) {
                    // In rainbow mode the strip gets Color.Unspecified instead of elevationColor,
                    // and the image is drawn over it at 40% alpha.
                    Image(
                        painter = painterResource(R.drawable.rainbow_premium_bg),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillWidth,
                        alpha = 0.4f
                    )
                }
            }
        }

        // Top Box with background, rounded corners, and optional border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = elevation)
                .align(Alignment.TopCenter)
                .clip(RoundedCornerShape(12.dp))
                .background(containerColor)
                .then(
                    if (addBorder) Modifier.border(
                        border = BorderStroke(1.dp, borderColor),
                        shape = RoundedCornerShape(12.dp)
                    ) else Modifier
                )
        ) {
            // content runs in the face Box's BoxScope, so it can align itself within the face and
            // moves with the face's offset.
            content()
        }
    }
}


/**
 * Draws a cropped rainbow image under a white box that is inset 2 dp and clipped to 10 dp corners,
 * so only a 2 dp rainbow ring stays visible around content. Both layers fill the maximum size the
 * parent allows.
 */
@Composable
fun RainbowContent(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.rainbow_premium_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White), contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Passes only onClick through; the long-press callback and enabled keep their defaults. The face
 * border is turned off and the shadow uses the rainbow, so the frame inside the face is the only
 * edge.
 */
@Composable
fun ElevatedButtonRainbowBorder(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    CustomElevatedButton(
        onClick = { onClick() },
        addBorder = false,
        showRainbowOnShadow = true,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The face is fixed at 48 dp tall, and the image fills it under the white inner
                // box.
                Image(
                    painter = painterResource(id = R.drawable.rainbow_premium_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )

                // The inset of 2 dp and the 11 dp radius sit inside the face's 12 dp clip, leaving
                // an even 2 dp rainbow frame.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(RoundedCornerShape(11.dp))
                        .background(color = Color.White)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // AD rectangle in the top right corner
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .height(18.dp)
                            .clip(RoundedCornerShape(bottomStart = 8.dp))
                            .background(AppColors.mainColor)
                            .padding(horizontal = 8.dp), contentAlignment = Alignment.Center
                    ) {
                        // The tag's box is pinned to the top-right with only its bottom-start
                        // corner rounded. Its outer corner is cut by the inner box's 11 dp clip.
                        Text(
                            text = "AD",
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = baloo2Family
                            )
                        )
                    }

                    // content is drawn after the tag in the same Box, so it paints over the tag
                    // wherever they overlap.
                    content()
                }
            }
        }
    )
}

/**
 * Renders the button with showShadow = false and empty content, so the face is never offset and no
 * strip is drawn.
 */
@Preview
@Composable
fun CustomElevatedButtonPreview() {
    CustomElevatedButton(
        onClick = {},
        addBorder = true,
        showShadow = false,
        content = {
        }
    )
}

@Preview
@Composable
fun ElevatedButtonRainbowPreview() {
    // Renders the rainbow variant with a text label passed as content.
    ElevatedButtonRainbowBorder(
        onClick = {},
        content = {
            Text(
                "Actual btn",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = baloo2Family
                ), modifier = Modifier.padding(vertical = 8.dp)
            )

        }
    )
}

@Preview
@Composable
fun CustomElevatedButtonSolidColorPreview() {
    // Renders the button with all defaults: border on, shadow strip in elevationColor and a white
    // face.
    CustomElevatedButton(
        onClick = {},
        content = {
        }
    )
}
