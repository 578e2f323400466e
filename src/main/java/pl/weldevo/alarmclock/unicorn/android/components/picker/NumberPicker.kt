/*
 * Renders a three-row vertical wheel of numbers starting at startValue, built on
 * VerticalWheelPicker with 44 dp rows. The caller-owned LazyListState drives everything: its first
 * visible index and scroll offset give a scrolled distance that decides which row counts as
 * centred, how much each row shrinks and which colours it animates to. Index changes fire
 * onPickerIndexChange, the end of a scroll is reported through onScrollFinish, and tapping a row
 * scrolls the list to it.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.andyliu.compose_wheel_picker.VerticalWheelPicker

import kotlinx.coroutines.launch

import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.gravitasOneFamily

@Composable
fun NumberPicker(
    state: LazyListState,
    startValue: Int = 0,
    itemCount: Int,
    onScrollFinish: (Int) -> Unit,
    focusColor: Color,
    unActiveNumberColor: Color,
    onPickerIndexChange: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val pickerItemHeight = 44.dp
    // Plain dp number (44f), so every offset below is compared in dp units.
    val pickerItemHeightInPx = pickerItemHeight.value

    // below line is called when the first visible item changes.
    LaunchedEffect(key1 = state.firstVisibleItemIndex) {
        onPickerIndexChange.invoke()
    }
    // Total scrolled distance in dp: index 2 with an offset worth 10 dp gives 10 + 2 * 44 = 98.
    val pickerCenterOffsetY = state.firstVisibleItemScrollOffset.pxToDp().value +
            (state.firstVisibleItemIndex * pickerItemHeightInPx)

    VerticalWheelPicker(

        itemCount = itemCount,
        state = state,
        itemHeight = pickerItemHeight,
        visibleItemCount = 3,
        onScrollFinish = onScrollFinish
    ) { index ->
        val firstItem = pickerItemHeightInPx * index - 22
        // The focus band is 44 dp wide and starts 22 before the row's position, so index 2 covers
        // 66..110 and a distance of 98 marks that row as focused.
        val secondItem = firstItem + pickerItemHeightInPx
        val intervalNumber = pickerItemHeightInPx * index
        // Signed distance from this row to the scrolled position, 98 - 88 = 10 for index 2.
        val distanceToCenter = pickerCenterOffsetY - intervalNumber

        val color by animateColorAsState(
            if (pickerCenterOffsetY in firstItem..secondItem) {
                focusColor
            } else {
                unActiveNumberColor
            },
            androidx.compose.animation.core.tween(600), label = ""
        )

        // Alpha for the outline layer, which fades out on the focused row and back in elsewhere
        // over the same 600 ms.
        val color1 by animateFloatAsState(
            if (pickerCenterOffsetY in firstItem..secondItem) {
                0f
            } else {
                1f
            },
            androidx.compose.animation.core.tween(600), label = "",

            )
        // Scale drops by one 150th per dp of distance, so 10 gives about 0.93 and 44 about 0.71.
        Box(contentAlignment = Alignment.Center,

            modifier = Modifier
                .fillMaxHeight()
                .width(85.dp)
                .scale(1f - (kotlin.math.abs(distanceToCenter) / 150))
                .clickable {
                    coroutineScope.launch {
                        state.animateScrollToItem(index)
                    }
                }
        ) {
            // The shown value is offset by startValue, so with startValue 1, row 0 reads 1.
            val number = "${startValue + index}"

            Text(
                text = number,

                style = TextStyle(
                    color = AppColors.mainColor.copy(color1),

                    drawStyle = Stroke(
                        width = 4f,
                        miter = 10f,
                        join = StrokeJoin.Round,
                    ),
                    fontSize = 32.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = gravitasOneFamily,

                    )
            )

            // Filled layer drawn over the outline, with its colour animating between focusColor
            // and unActiveNumberColor.
            Text(
                text = number,

                style = TextStyle(
                    color = color,

                    fontSize = 32.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = gravitasOneFamily,

                    )
            )
        }
    }
}
