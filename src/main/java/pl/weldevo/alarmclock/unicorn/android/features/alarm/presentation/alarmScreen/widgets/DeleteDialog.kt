/*
 * Shows a popup that asks the user to confirm deleting an alarm, with a "yes" button and a
 * "cancel" button inside a rounded card. The dialog keeps no state of its own, so the caller
 * decides when it is shown and what each callback does. Deletion happens only through onDelete,
 * which only the first button calls.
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
import androidx.compose.foundation.layout.Spacer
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
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * Neither callback runs during composition, only in response to a tap or dismissal, so recomposing
 * the dialog can never trigger a delete by itself.
 */
@Composable
fun DeleteDialog(
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing from outside (a back press or a tap beside the card) is routed to onCancel too, so
    // every way out except the "yes" button counts as a cancel and never deletes.
    CustomPopup(
        onPopupDismiss = onCancel,
        onBackgroundTap = onCancel,
        popupContent = {
            Card(
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 58.dp,
                        end = 16.dp,
                        bottom = 15.dp,
                    ),
                shape = RoundedCornerShape(10.dp),
                elevation = 2.dp,
            ) {
                // Children stack from the top and are centred horizontally. The inner padding
                // keeps the text and buttons 12dp in from the card edges, with extra room (24dp)
                // above the title.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title uses the same accent colour, size and weight as both button
                    // labels, so the heading and the actions read as one visual group.
                    Text(
                        text = stringResource(id = R.string.delete_alarm),
                        style = TextStyle(
                            color = Color(0xFFFF0062),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = baloo2Family,
                        ),
                    )

                    // The body text uses a darker, smaller, lighter style. No spacer separates it
                    // from the title, so the two lines sit directly one under the other.
                    Text(
                        text = stringResource(id = R.string.do_you_really_want_to_delete_the_alarm),
                        style = TextStyle(
                            color = Color(0xFF503D44),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = baloo2Family,
                        ),
                    )
                    // A fixed 32dp gap separates the question text from the buttons below it.
                    Spacer(modifier = Modifier.height(32.dp))
                    // This button calls onDelete and nothing else. The label is uppercased with
                    // Kotlin's uppercase(), which uses the invariant locale, so the casing does
                    // not follow the device language rules.
                    CustomElevatedButton(
                        modifier = Modifier.height(60.dp),
                        onClick = {
                            onDelete.invoke()
                        },
                        content = {
                            Text(
                                text = stringResource(id = R.string.yes_, ).uppercase(),
                                style = TextStyle(
                                    color = Color(0xFFFF0062),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = baloo2Family,
                                ),
                            )
                        },
                    )
                    // The 8dp gap keeps the two 60dp-high buttons close but separate.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The cancel button matches the yes button's height and label style. The only
                    // extra argument it gets is the accent borderColor, which is what sets the two
                    // buttons apart visually.
                    CustomElevatedButton(
                        modifier = Modifier.height(60.dp),
                        onClick = {
                            onCancel.invoke()
                        },
                        borderColor = Color(0xFFFF0062),
                        content = {
                            Text(
                                text = stringResource(id = R.string.cancel, ).uppercase(),
                                style = TextStyle(
                                    color = Color(0xFFFF0062),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = baloo2Family,
                                ),
                            )
                        },
                    )
                }
            }
        },
    )
}
