/*
 * Fades and vertically squashes pager pages as they move away from the current scroll position.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

fun Modifier.carouselTransition(page: Int, pagerState: PagerState) =
    this.graphicsLayer {
        // Distance in pages from the scroll position, e.g. currentPage 2, page 3 and fraction 0.25
        // give 0.75.
        val pageOffset = (
                (pagerState.currentPage - page) + pagerState
                    .currentPageOffsetFraction
                ).absoluteValue

        // 0.75 gives fraction 0.25, so the value is 0.85; pages one or more pages away stay at
        // 0.8.
        val transformation =
            lerp(
                start = 0.8f,
                stop = 1f,
                fraction = 1f - pageOffset.coerceIn(0f, 1f)
            )
        alpha = transformation
        scaleY = transformation
    }
