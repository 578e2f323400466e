/*
 * Draws an optional skip button whose label and click action depend on isPremium: premium users
 * get openMain, and others get openRewardedAds. When the button is hidden, an empty Spacer takes
 * its place. The button is a white rounded column inset 2 dp inside a rounded gradient box, so the
 * gradient shows only as a thin border around the label.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
internal fun SkippButton(
    showSkippButton: Boolean,
    isPremium: Boolean,
    openMain: () -> Unit,
    openRewardedAds: () -> Unit
) {
    if (showSkippButton) {
        // Six colours run from top to bottom, but only the 2 dp rim left by the inner padding
        // stays visible.
        val brush = Brush.verticalGradient(
            colors = listOf(
                Color(0XFFDA0049),
                Color(0XFFEBB12A),
                Color(0XFFFFFF4A),
                Color(0XFF8AD251),
                Color(0XFF5290FB),
                Color(0XFF6F43D1),
            )
        )
        // The whole box, rim included, is the click target, and isPremium alone decides which
        // callback runs.
        Box(
            modifier = Modifier
                .clickable {
                    if (isPremium) {
                        openMain()
                    } else {
                        openRewardedAds()
                    }
                }
                .background(
                    shape = RoundedCornerShape(10.dp),
                    brush = brush
                ), contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before background and height, so the white fill sits 2 dp inside the
            // gradient edge. The box ends up 52 dp tall: 48 dp of white plus 2 dp of gradient
            // above and below.
            Column(
                modifier = Modifier
                    .padding(2.dp)
                    .background(
                        shape = RoundedCornerShape(10.dp),
                        color = Color(0XFFFFFFFF)
                    )
                    .height(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label uses the same isPremium check as the click handler, so the text always
                // matches the action it triggers.
                Text(
                    text = stringResource(
                        if (isPremium) {
                            R.string.skip
                        } else {
                            R.string.watch_ad_to_skip
                        }
                    ),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Color(0XFF503D44),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = baloo2Family,
                )
            }
        }
    } else {
        // The hidden state still emits a composable, an empty Spacer with no size set.
        Spacer(modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
internal fun SkippButtonPrev() {
    // Previews the visible premium variant, which shows the R.string.skip label.
    SkippButton(true, true, {}, {})
}
