package pl.weldevo.alarmclock.unicorn.android.core.utils

/**
 * One shake: numberOfShakes moves of shakeOffset pixels each way, at shakesPerSecond moves a
 * second. Not a data class, so asking twice for the same shake plays it twice.
 */
class ShakeConfig(
    val numberOfShakes: Int = 3,
    val shakeOffset: Float = 10f,
    val shakesPerSecond: Int = 10,
)
