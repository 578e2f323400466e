/*
 * Converts between Dp and pixels using LocalDensity, so callers must be inside a composition.
 */
package pl.weldevo.alarmclock.unicorn.android.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dpToPx(): Float {
    val density = LocalDensity.current
    return density.run { toPx() }
}

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    // Int pixels are divided by the density, so 100 at density 2.0 gives 50.dp.
    return density.run { toDp() }
}
