package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.playerbackgroundimage

/**
 * The side the next song's background slides in from.
 */
enum class SlideDirection {
    /**
     * Entries keep this order: RIGHT has ordinal 0, LEFT ordinal 1.
     */
    RIGHT,
    LEFT,
}
