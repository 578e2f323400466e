/*
 * Splits the plushies screen height into weights for a top background area and the rest below it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.helpers

import androidx.compose.runtime.Composable
import pl.weldevo.alarmclock.unicorn.android.utils.heightWithStatusBar
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen
import pl.weldevo.alarmclock.unicorn.android.utils.screenWidthDp

@Composable
fun plushiesBgTopWeight(withStatusBar: Boolean): Float {
    // Top height is width times a ratio chosen by isWideScreen, capped at the full height; e.g.
    // width 360 on a non-wide screen gives 360 / 0.703125 = 512.
    val bgRatio = if (isWideScreen()) 1.2278178f else 1f/0.7031250f
    return minOf(bgRatio * screenWidthDp(), heightWithStatusBar(withStatusBar))
}

@Composable
fun plushiesBgBottomWeight(withStatusBar: Boolean) : Float {
    // Kept at least 1 so the weight stays positive when the top fills the height.
    return maxOf(1f,heightWithStatusBar(withStatusBar) - plushiesBgTopWeight(withStatusBar))
}

@Composable
fun plushiesBgTopRatio(withStatusBar: Boolean) : Float {
    // At most 1, since the top weight is capped at this height.
    return plushiesBgTopWeight(withStatusBar) / heightWithStatusBar(withStatusBar)
}
