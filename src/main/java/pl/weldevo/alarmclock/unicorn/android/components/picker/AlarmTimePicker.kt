/*
 * Composes an alarm time picker from scrolling number pickers laid over a highlighted selection
 * bar. The caller owns the scroll states and the MutableState holders. Each picker writes its
 * settled value back into one holder when scrolling finishes, so the caller reads the chosen hour,
 * minute and period from those holders. The use12hFormat flag changes the hour range and its
 * mapping, and adds a period picker. Both number pickers forward index changes to the same
 * onPickerIndexChange callback.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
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

import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.gravitasOneFamily

/**
 * The initial wheel positions come only from hoursState and minutesState. currentHours and
 * currentMinutes are never read here and serve only as targets that the pickers write into.
 */
@Composable
fun AlarmTimePicker(
    hoursState: LazyListState,
    minutesState: LazyListState,
    currentHours: MutableState<Int>,
    currentMinutes: MutableState<Int>,
    currentTimePeriod: MutableState<Int>,
    use12hFormat: Boolean,
    onPickerIndexChange: () -> Unit
) {
    // Box draws its children in order, so the highlight bar composed first sits behind the column
    // of pickers, and both are centered within the outer box.
    Box(
        modifier = Modifier.background(Color(0xFFFFE7F0)),
        contentAlignment = Alignment.Center
    ) {
        // Podświetlony pasek na wysokości środkowej pozycji
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The bar is inset 8dp on each side and clipped to rounded corners. Its height is a
            // fixed value that does not share a constant with the pickers.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.mainColor) // Kolor podświetlenia
                    .height(44.dp)// Wysokość paska
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // In 12-hour mode a 40dp spacer comes before the hours, and the period picker is
                // added after the minutes.
                if (use12hFormat) {
                    Spacer(modifier = Modifier.width(40.dp))
                }

                Box(contentAlignment = Alignment.TopStart) {
                    // In 12-hour mode, indexes 0 to 11 map to hours 1 to 12 by adding one, so
                    // index 11 stores 12. In 24-hour mode, indexes 0 to 23 are stored as they are.
                    NumberPicker(
                        state = hoursState,
                        startValue = if (use12hFormat) 1 else 0,
                        itemCount = if (use12hFormat) 12 else 24,
                        onScrollFinish = {
                            currentHours.value =
                                if (use12hFormat) it + 1 else it
                        },
                        focusColor = Color.White,
                        unActiveNumberColor = Color(0xFFFFE7F0),
                        onPickerIndexChange = { onPickerIndexChange() }
                    )
                }
                Text(
                    text = ":",
                    style = TextStyle(
                        color = Color(0xFFFFE7F0),
                        fontSize = 32.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = gravitasOneFamily
                    )
                )

                Box(contentAlignment = Alignment.TopStart) {
                    // Minutes keep the picker's default start value, so the reported index, 0 to
                    // 59, is stored directly as the minute.
                    NumberPicker(
                        state = minutesState,
                        itemCount = 60,
                        onScrollFinish = { currentMinutes.value = it },
                        focusColor = Color.White,
                        unActiveNumberColor = Color(0xFFFFE7F0),
                        onPickerIndexChange = { onPickerIndexChange() }
                    )
                }
                if (use12hFormat) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // The period picker starts from the index held in currentTimePeriod and
                        // writes its settled index back into the same holder.
                        TimePeriodPicker(
                            startIndex = currentTimePeriod.value,
                            onScrollFinish = { currentTimePeriod.value = it }
                        )
                    }


                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AlarmTimePickerPreview() {

    val currentHours = remember {
        mutableStateOf(10)
    }
    val currentMinutes = remember {
        mutableStateOf(30)
    }
    val currentTimePeriod = remember {
        mutableStateOf(30)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // With use12hFormat false, the period picker is never composed, so currentTimePeriod is
        // not read in this preview and the hours wheel uses the 24-item range.
        AlarmTimePicker(
            hoursState = rememberLazyListState(),
            minutesState = rememberLazyListState(),
            currentHours = currentHours,
            currentMinutes = currentMinutes,
            currentTimePeriod = currentTimePeriod,
            use12hFormat = false,
            onPickerIndexChange = {})

        // The button has an empty click handler and only appears below the picker in the preview.
        Button(
            onClick = {}
        ) {
            Text(text = "kolory")
        }
    }

}
