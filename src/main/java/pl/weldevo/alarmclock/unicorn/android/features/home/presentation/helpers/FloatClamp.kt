/*
 * Limits a Float to the inclusive range minValue..maxValue.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers

/**
 * Example: 1.5f.clamp(0f, 1f) gives 1f, and NaN passes both checks unchanged.
 */
fun Float.clamp(minValue: Float, maxValue: Float): Float {
    return when {
        this < minValue -> minValue
        this > maxValue -> maxValue
        else -> this
    }
}
