// Stand-in for the compose_wheel_picker library (not served by any registry), written from the app's callers:
// a vertical wheel of itemCount cells, visibleItemCount tall, that snaps to a cell and reports the index it settles on.
package com.andyliu.compose_wheel_picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun VerticalWheelPicker(
    itemCount: Int,
    state: LazyListState,
    itemHeight: Dp,
    visibleItemCount: Int,
    onScrollFinish: (Int) -> Unit,
    content: @Composable (index: Int) -> Unit,
) {
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }
    val currentOnScrollFinish = rememberUpdatedState(onScrollFinish)
    // The cell in the middle of the wheel is the one whose top is nearest the top of the list; each
    // new cell the wheel comes to rest on is reported.
    LaunchedEffect(state) {
        snapshotFlow {
            val index = state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > itemHeightPx / 2) 1 else 0
            if (state.isScrollInProgress) null else index.coerceAtMost(itemCount - 1)
        }.filterNotNull().distinctUntilChanged().drop(1).collect { currentOnScrollFinish.value(it) }
    }
    LazyColumn(
        state = state,
        modifier = Modifier.height(itemHeight * visibleItemCount),
        contentPadding = PaddingValues(vertical = itemHeight * (visibleItemCount / 2)),
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(itemCount) { index ->
            Box(modifier = Modifier.height(itemHeight), contentAlignment = Alignment.Center) {
                content(index)
            }
        }
    }
}
