package pl.weldevo.alarmclock.unicorn.android

/**
 * Build settings of the app.
 */
object BuildConfig {
    /**
     * Coins a melody costs when it names no cost of its own.
     */
    const val MELODY_UNLOCK_COST = 1
}
