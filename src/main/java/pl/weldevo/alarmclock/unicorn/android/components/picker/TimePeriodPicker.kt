/*
 * Shows a two-item vertical wheel for picking a time period, labelled with the lowercase names of
 * the first two `TimePeriod` entries. A `LazyListState` drives the wheel, and on each
 * recomposition a scroll position in dp is derived from it. Each item uses that position to decide
 * whether it is selected, how much to shrink, and which animated colours to use. Tapping an item
 * scrolls the wheel to it, and once scrolling settles the library's reported index is passed to
 * the caller's `onScrollFinish`.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.times
import com.andyliu.compose_wheel_picker.VerticalWheelPicker
import kotlinx.coroutines.launch
import kotlin.math.abs
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.gravitasOneFamily

@Composable
fun TimePeriodPicker(startIndex: Int, onScrollFinish: (Int) -> Unit) {
    // `startIndex` sets which item is first visible when the state is first remembered.
    val lazyListState = rememberLazyListState(startIndex)
    val coroutineScope = rememberCoroutineScope()
    val itemHeight = 44.dp
    // Current scroll position in dp, used to find the item under the picker's center
    val draggableCenter = lazyListState.run {
        // For example, index 1 with a zero offset gives 1 × 44 = 44 dp.
        firstVisibleItemIndex * itemHeight + firstVisibleItemScrollOffset.pxToDp()
    }
    VerticalWheelPicker(
        itemCount = 2,
        state = lazyListState,
        itemHeight = itemHeight,
        visibleItemCount = 3,
        onScrollFinish = {
            onScrollFinish(it)
        }
    ) { index ->
        val actualIndex = index
        // An item is selected when the position lies in a 44 dp window that starts 22 dp before
        // its own top. For index 1 that window is 22 to 66 dp, so a position of 44 dp selects it
        // and not index 0.
        val isSelected =
            (itemHeight * index - 22.dp) <= draggableCenter && draggableCenter <= (itemHeight * index - 22.dp) + itemHeight
        val distance = abs(draggableCenter.value - (itemHeight * index).value)
        // Scale drops by 1 for every 150 dp of distance. At a position of 44 dp, item 0 is 44 dp
        // away and scales to about 0.71, while item 1 stays at 1.
        val scale = 1 - distance / 150
        val color = animateColorAsState(
            targetValue = if (isSelected) Color.White else Color(0xFFFFE7F0),
            animationSpec = tween(600), label = ""
        )
        // An alpha of 0 hides the outlined copy, so the selected label shows only its white fill,
        // while unselected labels keep a `mainColor` stroke around a pink fill.
        val alpha = animateFloatAsState(
            targetValue = if (isSelected) 0f else 1f,
            animationSpec = tween(600),
            label = ""
        )
        val draggingModifier = Modifier
            .fillMaxHeight()
            .width(85.dp)
            .scale(scale)
            .clickable {
                // `animateScrollToItem` suspends, so it runs in the composition-scoped coroutine
                // scope.
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(
                        index = actualIndex
                    )
                }
            }

        // The two `Text` calls are stacked and centred. The stroked outline is drawn first and the
        // filled text is drawn on top of it.
        Box(
            modifier = draggingModifier,
            contentAlignment = Alignment.Center
        ) {

            Text(
                text = TimePeriod.values()[index].name.lowercase(),
                style = TextStyle(
                    color = AppColors.mainColor.copy(alpha = alpha.value),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = gravitasOneFamily,
                    drawStyle = Stroke(
                        width = 4f,
                        miter = 10f,
                        join = StrokeJoin.Round
                    )
                )
            )
            Text(
                text = TimePeriod.values()[index].name.lowercase(),
                style = TextStyle(
                    color = color.value,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = gravitasOneFamily,
                )
            )

        }
    }
}
