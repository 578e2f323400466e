/*
 * Draws the action area of a plush details view and picks one of three layouts from the current
 * plush's paid and isActive flags. A plush that is not paid and not active gets a select button. A
 * paid plush gets an unlock button and a get-premium button. A plush that is not paid but active
 * gets a static chosen label. The select and unlock clicks go through remembered boolean flags,
 * while get-premium calls its callback straight from the click.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun PlushiesDetailsButtons(
    currentPlush: PlushModel,
    selectPlushOnClicked: (PlushModel) -> Unit,
    unlockPlushOnClick: (PlushModel) -> Unit,
    getPremiumOnClicked: () -> Unit,
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clicks only raise these flags; the callbacks run on the following recomposition.
        var changePlush by remember {
            mutableStateOf(false)
        }
        // The flag is cleared even when the plush is already active, so a stale click never
        // carries over to a later plush.
        if (changePlush) {
            if (!currentPlush.isActive) {
                selectPlushOnClicked(currentPlush)
            }
            // Resetting here keeps the next recomposition from calling the callback a second time
            // for the same click.
            changePlush = false
        }

        var unlockPlush by remember {
            mutableStateOf(false)
        }
        if (unlockPlush) {
            // Unlike select, this has no isActive check, so it fires for whatever plush is current
            // when the flag is read.
            unlockPlushOnClick(currentPlush)
            unlockPlush = false
        }


        // For example, paid=false and isActive=false shows select, while paid=true shows the
        // unlock pair whatever isActive holds.
        if (!currentPlush.paid && !currentPlush.isActive) {
            CustomElevatedButton(
                onClick = { changePlush = true },
            ) {
                Text(text = stringResource(id = R.string.select))
            }

        } else if (currentPlush.paid) {
            ElevatedButtonRainbowBorder(onClick = { unlockPlush = true }) {
                Text(text = stringResource(id = R.string.unlock))
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The get-premium button does not use a flag and runs its callback during the click
            // itself.
            CustomElevatedButton(
                onClick = { getPremiumOnClicked() },
            ) {
                Text(text = stringResource(id = R.string.get_premium))
            }
        } else {
            // Reached only when paid is false and isActive is true. It shows a bordered,
            // non-clickable box 48dp high instead of a button.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .border(
                        border = BorderStroke(1.dp, AppColors.borderColor),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.chosen),
                    modifier = Modifier,
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = baloo2Family

                    )
                )
            }
        }
    }
}
