/*
 * Lays out the home screen's alarms and lullabies buttons in one horizontal band. Weighted spacers
 * on both sides place a fixed-height inner row, and isWideScreen changes how wide that row and its
 * margins are. Each button takes an equal share of the inner row and gets its callback, or null
 * when none was given.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun HomeBookshelfButtons(
    height: Dp,
    width: Dp,
    goToAlarms: (() -> Unit)? = null,
    goToLullabies: (() -> Unit)? = null
){
    val isWideScreen = isWideScreen()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weights share the full width. On narrow screens 56 + 264 + 40 = 360, so the inner row
        // gets 264/360, about 73%. On wide screens 168 + 528 + 138 = 834, so it gets about 63%.
        Spacer(modifier = Modifier.weight(if (isWideScreen) 168f else 56f))
        Row(
            modifier = Modifier
                .height(height)
                .weight(if(isWideScreen) 528f else 264f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ){
            HomeBookshelfButton(
                text = stringResource(id = R.string.alarms),
                res = R.drawable.home_clock,
                contentDescription = "alarms",
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = width / 30,
                        end = width / 60
                    ),
                onClick = if (goToAlarms != null) {
                    {
                        goToAlarms.invoke()
                    }
                } else null
            )
            HomeBookshelfButton(
                text = stringResource(id = R.string.lullabies),
                res = R.drawable.home_radio,
                contentDescription = "lullabies",
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = width / 30
                    ),
                onClick = if (goToLullabies != null) {
                    {
                        goToLullabies.invoke()
                    }
                } else null
            )

        }
        Spacer(modifier = Modifier.weight(if (isWideScreen) 138f else 40f))
    }
}

@Preview(name = "Phone", showSystemUi = true)
@Composable
fun HomeBookshelfButtonsPreview(){
    // Both callbacks are left out, so both buttons get a null onClick.
    HomeBookshelfButtons(
        height = 122.dp,
        width = 264.dp,
    )
}
