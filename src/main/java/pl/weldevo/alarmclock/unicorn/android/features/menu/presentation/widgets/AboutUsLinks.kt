/*
 * Renders a row of four tappable social and studio logos inside a bordered pink card, which sits
 * on a white panel with only its bottom corners rounded. Each logo is an AboutUsAdvLogo given a
 * label, a drawable and a click lambda. The lambda hands the composition's Context to
 * openFacebookProfile or openUrl.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.utils.openFacebookProfile
import pl.weldevo.alarmclock.unicorn.android.utils.openUrl

@Composable
fun AboutUsLinks() {
    // Captured here because the click lambdas run outside composition, where LocalContext.current
    // cannot be read.
    val context = LocalContext.current

    // Modifier order matters here. The first clip and background paint the outer white panel. The
    // padding then insets everything after it by 10dp. The second clip, border and pink background
    // draw the inner card inside that inset, so the white shows as a 10dp frame around it.
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp
                )
            )
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = AppColors.borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .background(AppColors.pinkBackgroundColor)

    ) {
        // SpaceAround gives each logo equal space on both sides, so the outer gaps are half the
        // inner ones.
        Row(
            Modifier
                .height(64.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Facebook is opened from a profile ID through its own helper rather than from an
            // address.
            AboutUsAdvLogo(
                name = "Facebook",
                iconID = R.drawable.ic_faceboook,
                onPressed = { openFacebookProfile(context, "FACEBOOK_PROFILE_ID") }
            )
            AboutUsAdvLogo(
                name = "Instagram",
                iconID = R.drawable.ic_instagram,
                onPressed = { openUrl(context, "instagram.com/examplestudio") }
            )
            AboutUsAdvLogo(
                name = "Youtube",
                iconID = R.drawable.ic_youtube,
                onPressed = { openUrl(context, "youtube.com/@examplestudio") }
            )
            AboutUsAdvLogo(
                name = "Example Studio",
                iconID = R.drawable.ic_weldevo2,
                onPressed = { openUrl(context, "https://examplestudio.example/") }
            )
        }
    }
}
