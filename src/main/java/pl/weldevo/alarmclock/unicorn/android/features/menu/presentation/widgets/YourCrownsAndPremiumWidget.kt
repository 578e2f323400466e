/*
 * Draws a white, borderless menu card with a banner graphic above a row holding the crown count
 * and a "win premium" button. A tap on the card goes to premiumOnPressed, while the smaller button
 * inside calls winPremiumOnPressed. The count is passed straight to YourCrowns, and the widget
 * holds no state of its own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * Both callbacks default to empty lambdas, so a caller may pass only the crown count.
 */
@Composable
fun YourCrownsAndPremiumWidget(
    earnedCrowns: Int,
    premiumOnPressed: () -> Unit = {},
    winPremiumOnPressed: () -> Unit = {},
) {
    // This outer button wraps the whole card, so a tap on the card outside the inner button
    // reaches premiumOnPressed.
    CustomElevatedButton(
        onClick = { premiumOnPressed() },
        addBorder = false,
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // clip comes before background, so the light-blue fill is drawn with 8dp rounded
            // corners; swapping them would paint square corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF2F8FF)), contentAlignment = Alignment.TopStart
            ) {
                // ContentScale.Inside only shrinks the graphic to fit the padded width and never
                // enlarges it.
                Image(
                    painter = painterResource(id = pl.weldevo.alarmclock.unicorn.android.R.drawable.menu_horizontal_graphic),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Inside
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both children take weight 1f, so each gets half of the row: with 400dp of row
                // content, each half is 200dp and the 180dp button sits at the end of its half,
                // 20dp from the midpoint.
                YourCrowns(modifier = Modifier.weight(1f), earnedCrowns)
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    CustomElevatedButton(
                        modifier = Modifier.width(180.dp),
                        onClick = { winPremiumOnPressed() },
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {

                            Image(
                                painter = painterResource(id = R.drawable.ic_premium),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(28.dp)
                                    .padding(end = 4.dp),
                                contentScale = ContentScale.Inside
                            )

                            Text(
                                text = stringResource(id = R.string.menu_screen_win_premium),
                                fontFamily = baloo2Family,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun YourCrownsAndPremiumWidgetPrev() {
    // The {} binds by position to premiumOnPressed, winPremiumOnPressed keeps its empty default,
    // and 60 is the sample crown count.
    YourCrownsAndPremiumWidget(60, {})
}
