package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain

/**
 * The order matches the player's repeat modes OFF, ONE and ALL, whose values are the ordinals.
 */
enum class LoopMode {
    /**
     * Reordering or inserting a constant changes the repeat mode each value maps to.
     */
    RepeatModeOff,
    RepeatModeOne,
    RepeatModeAll,
}
