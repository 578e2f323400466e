/*
 * Shows a popup card telling the user how many crowns they still need. The number is animated from
 * 100 down to 100 minus the earned crowns. CollectMoreCrownsPopup places CollectMoreCrownsPopupUI
 * inside CustomPopup and gives it two lambdas, each of which sets the caller's shared
 * openDialogState to false. The close button inside the UI only calls onClosed.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Duration
import kotlinx.coroutines.time.delay
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.YourCrowns

/**
 * The two lambdas only clear openDialogState and never call onClosed. onClosed reaches the UI
 * alone, where it is wired to the close button.
 */
@Composable
fun CollectMoreCrownsPopup(openDialogState: MutableState<Boolean>, earnedCrowns: Int, onClosed: () -> Unit = {}) {
    CustomPopup(
        { openDialogState.value = false }, { openDialogState.value = false }) {

        CollectMoreCrownsPopupUI(earnedCrowns, onClosed)
    }
}

@Composable
fun CollectMoreCrownsPopupUI(earnedCrowns: Int, onClosed: () -> Unit = {}) {

    // Starts false so the first composition shows the full 100 before the target changes.
    var startAnimation by remember { mutableStateOf(false) }
    // The Unit key runs this once per entry into composition. The 100 ms delay lets 100 render
    // first, so the drop to the target is visible.
    LaunchedEffect(Unit) {
        delay(Duration.ofMillis(100))
        startAnimation = true
    }
    // Animates from 100 down to the number of crowns still missing
    val progressValue by animateFloatAsState(
        targetValue = if (startAnimation) (100 - earnedCrowns).toFloat() else 100F,
        animationSpec = tween(1500, easing = FastOutSlowInEasing),
        label = ""
    )

    Card(
        modifier = Modifier
            .padding(start = 10.dp, top = 58.dp, end = 10.dp, bottom = 15.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp
    ) {

        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            YourCrowns(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
                quantity = earnedCrowns
            )
            // The animated float is truncated by toInt(), so the text steps through whole numbers
            // over the 1500 ms tween, with that number formatted into the string resource.
            Text(
                text = stringResource(id = R.string.collect_more_crowns_to_claim_premium, progressValue.toInt()),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.brownColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center,
                )
            )
            Spacer(Modifier.height(32.dp))
            // Clicking calls only onClosed and does not touch any popup state.
            CustomElevatedButton(onClick = onClosed) {
                Icon(Icons.Filled.Close, null)
            }
        }
    }
}

@Preview
@Composable
fun CollectMoreCrownsPopupUIPreview() {
    // With 63 crowns, the preview text counts from 100 down to 37.
    CollectMoreCrownsPopupUI(
        63
    )
}
