/*
 * Draws a 48dp round premium-crown button that calls onClick when tapped, with an active look and
 * an inactive look. Inside a 36dp box the layers stack from back to front: a crown background
 * icon, a circular white overlay, an optional white ring, and a crown icon on top. When isActive
 * is true a blurred crown image spins behind that box. The four previews show every combination of
 * isActive and showRainbowBorder.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R

@Composable
fun TopBarPremiumIcon(
    isActive: Boolean = false,
    onClick: () -> Unit,
    showRainbowBorder: Boolean = false,
) {
    // The transition is created on every composition, whatever isActive is, but its value is only
    // read by the active branch below.
    val infiniteTransition = rememberInfiniteTransition()
    // With linear easing and Restart, the angle climbs steadily from 0 to 360 over 2000ms and then
    // jumps back to 0, which is 180 degrees per second.
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    IconButton(
        onClick = { onClick() },
        modifier = Modifier.size(48.dp),
    ) {
        // Because it comes first in the IconButton content, this spinning image is drawn behind
        // the 36dp box, and scale 1.2 makes it larger than the button.
        if(isActive) {
            Image(
                modifier = Modifier
                    .rotate(rotation.value)
                    .fillMaxSize()
                    .scale(1.2f),
                painter = painterResource(id = R.drawable.ic_premium_crown_blur),
                contentDescription = null
            )
        }
        Box(
            modifier = Modifier.size(36.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_premium_crown_background),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The overlay shrinks to 0.96 of the 36dp box (about 34.6dp) when either flag is set,
            // leaving a thin edge uncovered. It is 90% white when inactive and fully transparent
            // when active.
            Box(
                Modifier
                    .fillMaxSize(if (showRainbowBorder || isActive) 0.96f else 1f)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = if (isActive) 0f else 0.90f))
            )
            // Only when active does this 1dp white circle outline the full 36dp box.
            if (isActive) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .border(width = 1.dp, color = Color.White, shape = CircleShape)
                )
            }
            // Drawn last, so it sits on top; the -3dp offset moves the crown upward, and active
            // mode switches it to the outlined crown.
            Icon(
                modifier = Modifier
                    .offset(y = (-3).dp),
                painter = painterResource(id = if(isActive) R.drawable.ic_premium_crown_outlined else R.drawable.ic_premium_crown),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * The arguments are isActive, onClick and showRainbowBorder, in that order.
 */
@Preview(showBackground = true)
@Composable
fun TopBarPremiumIconActive() {
    TopBarPremiumIcon(true, {}, false)
}

@Preview(showBackground = true)
@Composable
fun TopBarPremiumIconPreview() {
    TopBarPremiumIcon(false, {}, false)
}

@Preview(showBackground = true)
@Composable
fun TopBarPremiumIconActiveRainbowBorder() {
    TopBarPremiumIcon(true, {}, true)
}

@Preview(showBackground = true)
@Composable
fun TopBarPremiumIconRainbowBorder() {
    TopBarPremiumIcon(false, {}, true)
}
