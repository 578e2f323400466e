/*
 * Shows the user's crown count under a caption: a column holds the caption text, then a row that
 * pairs the crown icon with the number.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The "your crowns" label over the crown count.
 */
@Composable
fun YourCrowns(modifier: Modifier = Modifier, quantity: Int) {
    // The caller's modifier positions the whole block.
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.menu_screen_your_crowns),
            color = AppColors.brownColor,
            fontFamily = baloo2Family,
            fontSize = 14.sp
        )
        // Centring the row vertically lines up the 28 dp icon with the taller 24 sp number.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The end padding is taken from inside the 28 dp size, so the icon draws 24 dp wide
            // and leaves 4 dp before the number; it has no description because the caption already
            // names it.
            Image(
                painter = painterResource(id = R.drawable.ic_premium_crown),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = 4.dp)
            )
            // The number is shown as given, with no grouping and no limit.
            Text(
                text = quantity.toString(),
                color = AppColors.mainColor,
                fontFamily = baloo2Family,
                fontWeight = FontWeight.W700,
                fontSize = 24.sp
            )
        }
    }
}
