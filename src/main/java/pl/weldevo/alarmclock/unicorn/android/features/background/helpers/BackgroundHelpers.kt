/*
 * Sizes the background's top part from the screen width, using a separate ratio on wide screens.
 * The bottom part gets the remaining height.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.helpers

import androidx.compose.runtime.Composable
import pl.weldevo.alarmclock.unicorn.android.utils.heightWithStatusBar
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen
import pl.weldevo.alarmclock.unicorn.android.utils.screenWidthDp
import kotlin.math.max

// Height of the background's top part relative to the screen width
const val phoneTopToWidth = 1.2694445f

const val tabletTopToWidth = 1.0791367f

@Composable
fun bgTopWeight(): Float {
    val topToWidth = if (isWideScreen()) tabletTopToWidth else phoneTopToWidth
    return topToWidth * screenWidthDp()
}

@Composable
fun bgBottomWeight(isDragging: Boolean): Float = max(heightWithStatusBar(isDragging) - bgTopWeight(), 1f)

@Composable
fun bgTopRatio(isDragging: Boolean): Float = bgTopWeight() / heightWithStatusBar(isDragging)
