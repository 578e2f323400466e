/*
 * Shows two centred lines of premium-offer text, each with an icon slot set between two string
 * resources. Both strings use the inline-content key premiumIcon, so the one map built below
 * serves both Text calls. The key must be the same in all three places.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * smallScreen only changes the font size, 16sp instead of 20sp, and the line height stays 20sp
 * either way.
 */
@Composable
fun PremiumDescription(
    modifier: Modifier,
    smallScreen: Boolean,
) {
    // The string resources are read during composition, so the text follows the current locale and
    // configuration.
    val infoText = buildAnnotatedString {
        append(stringResource(R.string.collect_crowns))
        // Adds an inline-content marker under the key premiumIcon, and the second argument is the
        // alternate text held where the icon goes.
        appendInlineContent("premiumIcon", "[icon]")
        append(stringResource(R.string.and_win_premium_for_free))
    }

    val premiumText = buildAnnotatedString {
        append(stringResource(R.string.you_obtain_1))
        appendInlineContent("premiumIcon", "[icon]")
        append(stringResource(R.string.each_time_you_unlock_a_melody_plushie_lullaby_or_a_comic))
    }

    // The slot is sized in sp, so it scales with the user's font scale, and it is centred
    // vertically on the text line.
    val inlineContent = mapOf(
        "premiumIcon" to InlineTextContent(
            Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
        }
    )

    // Puts the two texts at the top, centred across the full width of the caller's modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = infoText,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent,
            style = TextStyle(
                fontSize = if (smallScreen) 16.sp else 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = baloo2Family,
                lineHeight = 20.sp,
            )
        )
        // Uses the same style as the first text so both lines match, and only the text differs.
        Text(
            text = premiumText,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent,
            style = TextStyle(
                fontSize = if (smallScreen) 16.sp else 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = baloo2Family,
                lineHeight = 20.sp,
            )
        )
    }
}
