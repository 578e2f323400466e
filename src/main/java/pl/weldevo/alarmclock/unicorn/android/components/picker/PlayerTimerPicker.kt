/*
 * Draws a two-column time picker: an hours wheel with 12 entries and a minutes wheel with 60,
 * separated by a colon and laid over a highlighted selection band. Each wheel is a NumberPicker
 * driven by its own LazyListState, which starts at the index held in the caller's MutableState and
 * writes back the value reported when scrolling finishes. Both wheels forward index changes to the
 * same onPickerIndexChange callback, so the caller cannot tell which wheel moved. The preview
 * wires the picker to local state and logs that state from a button.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import android.content.ContentValues
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.fonts.gravitasOneFamily

/**
 * Height in dp of the selection strip drawn behind both wheels.
 */
private const val ITEM_HEIGHT = 44

@Composable
fun PlayerTimerPicker(
    currentHours: MutableState<Int>,
    currentMinutes: MutableState<Int>,
    onPickerIndexChange: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // This rounded strip, one ITEM_HEIGHT tall, sits in its own Box behind the Row and
                // marks the selection band; the focused numbers are drawn in white, so they only
                // read against this background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFDCEDFF))
                        .height(ITEM_HEIGHT.dp)
                )
            }

            // Centers hours, colon and minutes in both directions, so the middle of the wheels
            // falls on the vertically centered band.
            Row (
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ){
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The initial index is read only when the list state is first created; later
                    // outside changes to currentHours do not scroll this wheel.
                    val listState = rememberLazyListState(currentHours.value)
                    NumberPicker(
                        state = listState,
                        itemCount = 12,
                        onScrollFinish = { currentHours.value = it },
                        unActiveNumberColor = Color(0xFF323C47),
                        focusColor = Color.White,
                        onPickerIndexChange = { onPickerIndexChange() },
                    )
                }

                // The colon uses the same dark color as the unfocused numbers and the app's
                // display font.
                Text(
                    text = ":",
                    style = TextStyle(
                        color = Color(0xFF323C47),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = gravitasOneFamily
                    )
                )

                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The minutes wheel follows the same initial-index rule as the hours wheel:
                    // with the preview's value of 30, the list opens at index 30.
                    val minutesState = rememberLazyListState(currentMinutes.value)
                    NumberPicker(
                        state = minutesState,
                        itemCount = 60,
                        onScrollFinish = { currentMinutes.value = it },
                        unActiveNumberColor = Color(0xFF323C47),
                        focusColor = Color.White,
                        onPickerIndexChange = { onPickerIndexChange() },
                    )
                }
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun TimerPickerPreview() {
    // The values 10 and 30 become the starting list indices of the hours and minutes wheels.
    val currentHours = remember { mutableStateOf(10) }
    val currentMinutes = remember { mutableStateOf(30) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The change callback is a no-op here, so only the two states record the selection.
        PlayerTimerPicker(
            currentHours = currentHours,
            currentMinutes = currentMinutes,
            onPickerIndexChange = {}
        )
        // The click reads both state holders at that moment, so it logs whatever the wheels last
        // wrote back.
        Button(onClick = {
            Log.d(ContentValues.TAG, "TimerPickerPreview: $currentHours $currentMinutes")
        }) {
            Text(text = "CLick Me")
        }
    }
}
