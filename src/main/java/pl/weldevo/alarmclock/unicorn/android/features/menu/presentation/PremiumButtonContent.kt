/*
 * Lays out the premium screen's two buttons in a padded column. The claim button's fill shows the
 * crown progress taken from the state. The buy button's label has the store price appended. The
 * caller supplies both callbacks and the price text, and this composable keeps no state of its
 * own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.PremiumScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.ElevatedButtonWithProgressColor
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The two ways to premium: claim it with the crowns collected so far (the bar shows how many of the
 * hundred there are), or buy it at the price the store gives.
 */
@Composable
fun BoxScope.premiumButtonContent(
    uiState: PremiumScreenState,
    claimPremiumOnPressed: () -> Unit,
    buyPremiumOnPressed: () -> Unit,
    price: String,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        // progress is passed straight from crownsPercentage with no scaling here;
        // ElevatedButtonWithProgressColor decides how it is drawn.
        ElevatedButtonWithProgressColor(
            title = stringResource(R.string.claim_premium),
            progress = uiState.crownsPercentage,
            onPressed = claimPremiumOnPressed
        )
        // The gap between the buttons matches the column's 12 dp padding.
        Spacer(modifier = Modifier.height(12.dp))
        ElevatedButtonRainbowBorder(onClick = buyPremiumOnPressed) {
            // The label is the resource text, a space and then price exactly as given, so an empty
            // price leaves a trailing space.
            Text(
                text = "${stringResource(R.string.premium_screen_buy_premium)} $price",
                modifier = Modifier.padding(vertical = 12.dp),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700, fontFamily = baloo2Family)
            )
        }
    }
}
