/*
 * Draws a tappable timer chip for the audio player screen that switches between a small circular
 * icon and a wider pill showing the remaining time. The caller owns the expanded flag and the
 * duration, and handles taps through the callback. The chip itself only animates its width between
 * the two states and picks colours and content from the flag.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Duration
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.helpers.formatDuration

@Composable
fun TimerIcon(
    @DrawableRes iconID: Int = R.drawable.ic_timer,
    iconDesc: String = "timer icon",
    onTap: () -> Unit,
    isExpandedState: Boolean,
    timeLeft: Duration,
) {
    // The expanded width leaves room for the formatted time beside the 24dp icon, while the
    // collapsed width matches the 48dp height, so the chip becomes a circle.
    val timerWidth = if (isExpandedState) 140.dp else 48.dp

    // When the target changes, the width animates from its current value to the new one over 750
    // ms. A flip in the middle of the animation retargets from wherever the width has reached.
    val width by animateDpAsState(
        targetValue = timerWidth,
        animationSpec = tween(
            durationMillis = 750, easing = LinearOutSlowInEasing
        )
    )
    // The padding comes before the width, so the chip takes up the animated width plus 12dp.
    // Clipping before clickable keeps the ripple inside the shape, and CircleShape on a wider box
    // gives a pill with rounded ends.
    Box(
        Modifier.padding(horizontal = 6.dp)
            .height(48.dp)
            .width(width)
            .clip(CircleShape)
            .clickable(onClick = onTap),
        contentAlignment = Alignment.TopStart
    ) {
        // Inside the fixed-width constraint from fillMaxWidth, size(36.dp) only sets the height,
        // so this 36dp band fills the width inside the padding and is centred in the 48dp row.
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .fillMaxWidth()
                .size(36.dp)
                .clip(CircleShape)
                .align(Alignment.Center)
                .background(
                    if (isExpandedState) {
                        // The solid white background is what makes the black text and the
                        // main-colour icon readable in the expanded state.
                        Color.White
                    } else {
                        // At 10% alpha the collapsed chip stays a faint disc behind a white icon.
                        Color.White.copy(alpha = 0.1f)
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // When expanded, the row shows the time and icon; otherwise only the icon, aligned to
            // the end, so it stays on the right edge while the width animates.
            if (isExpandedState) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 12.dp, end = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // The weight gives the text all space not taken by the icon, and the single
                    // line keeps long values from growing the chip's height.
                    Text(
                        formatDuration(timeLeft),
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W500,
                            textAlign = TextAlign.Center
                        ),
                        color = Color.Black,
                        maxLines = 1,
                    )
                    Icon(
                        painter = painterResource(iconID),
                        contentDescription = iconDesc,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.mainColor,
                    )
                }

            } else
                Icon(
                    painter = painterResource(iconID),
                    contentDescription = iconDesc,
                    modifier = Modifier
                        .padding(6.dp)
                        .size(24.dp)
                        .align(Alignment.CenterEnd),
                    tint = Color.White,
                )

        }
    }
}

/**
 * The first preview renders the collapsed state. The other three render the expanded state with 9
 * s, 990 s (16 min 30 s) and 76009 s (21 h 6 min 49 s), covering durations below one minute, in
 * minutes and in hours.
 */
@Preview(showBackground = true)
@Composable
fun TimerIconExpPreview() {
    TimerIcon(
        onTap = {},
        isExpandedState = false,
        timeLeft = Duration.ofSeconds(3599),
    )
}

@Preview(showBackground = true)
@Composable
fun TimerIconCollapsePreviewSec() {
    TimerIcon(
        onTap = {},
        isExpandedState = true,
        timeLeft = Duration.ofSeconds(9),
    )
}
@Preview(showBackground = true)
@Composable
fun TimerIconCollapsePreviewMin() {
    TimerIcon(
        onTap = {},
        isExpandedState = true,
        timeLeft = Duration.ofSeconds(990),
    )
}
@Preview(showBackground = true)
@Composable
fun TimerIconCollapsePreviewHours() {
    TimerIcon(
        onTap = {},
        isExpandedState = true,
        timeLeft = Duration.ofSeconds(76009),
    )
}
