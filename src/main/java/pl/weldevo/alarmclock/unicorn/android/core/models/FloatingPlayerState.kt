package pl.weldevo.alarmclock.unicorn.android.core.models

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState

/**
 * What the floating player in the top bar shows, and what its taps do.
 */
class FloatingPlayerState(
    val playerState: PlayerState,
    private val onOpenPlayer: () -> Unit,
    private val onPlayPause: () -> Unit
) {
    /**
     * The callbacks stay private, so taps reach them only through these two functions.
     */
    fun floatingPlayerOnPressed() = onOpenPlayer()
    fun playPauseSongOnPressed() = onPlayPause()
}
