/*
 * Draws one home-screen shelf item: a picture with a white rounded label beneath it, with its
 * vertical sizes multiplied by a scale taken from the screen width. The click handler goes to
 * ScalableBox around the picture. A null handler makes the label fully transparent while it keeps
 * its space. A preview composable renders one item.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.ScalableBox
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen
import pl.weldevo.alarmclock.unicorn.android.utils.screenWidthDp

/**
 * On a screen 360dp wide that is not wide, scale is 0.73333335 * 360 / 264 = 1.0, so the heights
 * come out at exactly 44, 50, 5 and 24 dp.
 */
@Composable
fun HomeBookshelfButton(
    text: String,
    @DrawableRes res: Int,
    contentDescription: String,
    modifier: Modifier,
    onClick: (() -> Unit)?
) {
    // Scale factor relative to a 264dp wide design
    val scale =
        (if (isWideScreen()) 0.63309354f else 0.73333335f) * screenWidthDp() / 264f

    // The caller's modifier is applied to this Box ahead of the scaled top padding, so it cannot
    // replace that padding.
    Box(
        modifier = modifier.padding(top = 44f.dp * scale),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The picture's slot is a fixed 50 * scale tall, and the click handler is passed only
            // here, not to the label.
            ScalableBox(modifier = Modifier.height(50f.dp * scale), onClick) {
                // FillHeight sizes the image to the slot's height while keeping its aspect ratio,
                // and BottomCenter rests images of different widths on the same bottom edge.
                Image(
                    painter = painterResource(res),
                    contentDescription = contentDescription,
                    modifier = Modifier,
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillHeight,
                )
            }
            Spacer(modifier = Modifier.height(5f.dp * scale))

            // Alpha 0 also hides the white background behind it, but the box is still measured, so
            // items with and without a handler line up. The corner radius and side padding stay
            // fixed and do not follow scale.
            Box(
                modifier = Modifier
                    .height(24f.dp * scale)
                    .alpha(if (onClick == null) 0f else 1f)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The 14sp font size is not multiplied by scale.
                Text(
                    text = text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = baloo2Family
                )
            }
        }
    }
}

@Composable
@Preview()
fun HomeBookshelfButtonPreview() {
    // The empty lambda is non-null, so the preview shows the label.
    HomeBookshelfButton(
        text = stringResource(id = R.string.alarms),
        res = R.drawable.home_clock,
        contentDescription = "alarms",
        modifier = Modifier.padding(start = 18.dp),
        onClick = {}
    )
}
