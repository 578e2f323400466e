/*
 * A popup dialog that lets the user pick a snooze length and passes it back through callbacks. The
 * selected picker index lives in remembered local state, seeded from timeValue. The picker's list
 * state starts at that index, and each finished scroll writes the new index back. Save turns the
 * index into a minute value and passes it to onSave. Either dismiss path calls only onDismiss, and
 * onPickerIndexChange goes to the picker as its trailing lambda.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.components.picker.NumberPicker
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun SnoozeDialog(timeValue: Int, onDismiss: () -> Unit, onSave: (value: Int) -> Unit, onPickerIndexChange: () -> Unit) {

    // Picker index is zero-based while the snooze values start at 1
    var localTimeValueIndex by remember {
        // remember has no key, so this state is created once for as long as the dialog stays
        // composed. A later change to timeValue from the caller will not move the selection. For
        // example, timeValue 5 gives index 4.
        mutableStateOf(timeValue - 1)
    }

    // Both the dismiss request and a tap on the background call onDismiss and never onSave, so the
    // picked value is dropped unless Save is pressed first.
    CustomPopup(onPopupDismiss = {onDismiss()}, onBackgroundTap = {onDismiss()}) {
        Card(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 15.dp,
                    top = 58.dp
                ),
            shape = RoundedCornerShape(10.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 12.dp,
                    top = 24.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.snooze_time),
                    style = TextStyle(
                        color = Color(0xFFFF0062),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = baloo2Family
                    )
                )
                Text(
                    text = stringResource(id = R.string.choose_how_long_your_snooze_can_be),
                    style = TextStyle(
                        color = Color(0xFF503D44),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = baloo2Family
                    )
                )
                // The Box stacks its children and centres them. Its first child, a tinted Surface,
                // draws beneath the picker that follows it.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    // The Surface has an empty content lambda, so it draws only a 49dp-high
                    // rounded band of colour behind the middle of the picker. Its fillMaxWidth and
                    // 8dp padding set how wide the band is.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .height(49.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = Color(0xFFDCEDFF)
                    ) {
                    }
                    // rememberLazyListState reads initialFirstVisibleItemIndex only when the state
                    // is first created. Later scrolls change localTimeValueIndex but do not
                    // rebuild the list state. With timeValue 5, the list opens at item index 4.
                    val listState = rememberLazyListState(initialFirstVisibleItemIndex = localTimeValueIndex)

                    // The picker offers 1 to 60, so indexes run 0 to 59 and the +1 on save keeps
                    // results in that range; onScrollFinish reports the index, not the minute
                    // value.
                    NumberPicker(
                        state = listState,
                        1,
                        60,
                        onScrollFinish = {localTimeValueIndex = it},
                        focusColor = Color(0xFF323C47),
                        unActiveNumberColor = Color.White
                    ) {
                        // Runs whenever the selected index changes, separate from onScrollFinish,
                        // so callers can react without receiving the value.
                        onPickerIndexChange()
                    }
                }
               // This unit label sits under the picker, so the number shown above reads as
               // minutes.
               Text(
                    text = stringResource(id = R.string.minutes),
                    style = TextStyle(
                        color = Color(0xFF503D44),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = baloo2Family
                    )
                )
                // The fixed 31dp gap separates the picker block from the Save button.
                Spacer(modifier = Modifier.height(31.dp))
                // Clicking adds 1 to the stored index to get back to minutes, so index 4 is
                // reported as onSave(5). The click does not call onDismiss, so closing the popup
                // after saving is up to the caller.
                CustomElevatedButton(
                    modifier = Modifier
                        .height(60.dp),
                    onClick = {
                        onSave(localTimeValueIndex + 1)
                              },
                    containerColor = Color(0xFFFF0062)
                ) {
                    // The button label comes from a string resource.
                    Text(text = stringResource(id = R.string.save))
                }
            }
        }
    }
}
