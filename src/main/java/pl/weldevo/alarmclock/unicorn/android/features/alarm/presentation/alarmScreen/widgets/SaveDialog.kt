/*
 * Shows a confirmation popup asking whether to save changes, with a title, a Save button and a
 * Cancel button stacked in a card. The function holds no state. It only forwards taps to the two
 * callbacks the caller supplies. To close the dialog, the caller must stop composing it, usually
 * from inside those callbacks.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * onSave runs only from the Save button. onCancel runs from the Cancel button and from both
 * callbacks handed to CustomPopup, so a caller that closes the dialog in both lambdas handles
 * every exit.
 */
@Composable
fun SaveDialog(
    onSave: () -> Unit,
    onCancel : () -> Unit
) {
    // Both callbacks passed to CustomPopup are onCancel, so any close the popup itself reports
    // counts as a cancel and never as a save.
    CustomPopup(onCancel, onCancel) {
        // The 58 dp top padding is much larger than the other sides, which pushes the card lower
        // inside the popup.
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 58.dp, end = 16.dp, bottom = 15.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier.padding(top = 24.dp, start = 12.dp, end = 12.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.save_changes),
                    style = TextStyle(
                        fontFamily = baloo2Family,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFFFF0062),
                        fontSize = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Save repeats the title's pink colour in both its border and its label, setting
                // it apart from the black Cancel label below.
                CustomElevatedButton(
                    modifier = Modifier.height(60.dp),
                    onClick = {
                        onSave()
                    },
                    borderColor = Color(0xFFFF0062)
                ) {
                    Text(
                        text = stringResource(id = R.string.save),
                        style = TextStyle(
                            fontFamily = baloo2Family,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 20.sp,
                            color = Color(0xFFFF0062)
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // No borderColor is passed here, so this button keeps CustomElevatedButton's
                // default border rather than the pink one used for Save.
                CustomElevatedButton(
                    modifier = Modifier.height(60.dp),
                    onClick = { onCancel() }) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                        style = TextStyle(
                            fontFamily = baloo2Family,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 20.sp,
                            color =  Color.Black
                        )
                    )
                }

            }
        }
    }
}
