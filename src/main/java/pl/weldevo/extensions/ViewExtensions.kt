package pl.weldevo.extensions

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener

/**
 * Triggers particular [onGlobalLayout] action after view is measured
 *
 * @param [measureOnlyOnce] If true observer is removed after executing [onGlobalLayout]
 *
 * Usage:
 * ```
 * textView.onLayoutMeasured({
 *     with(tooltipView) {
 *         x = 100f
 *         y = 200f
 *     }
 * })
 * ```
 */
fun View.onLayoutMeasured(onGlobalLayout: () -> Any, measureOnlyOnce: Boolean = true): OnGlobalLayoutListener {
    val layoutListener = object : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onGlobalLayout()

            // Removes this same listener from inside its callback, so the action runs once; with
            // measureOnlyOnce false it runs on every layout pass.
            if (measureOnlyOnce) viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    // Returned so callers can remove a repeating listener themselves.
    return layoutListener
}

/**
 * Converts dp to pixels with the device's display density.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
