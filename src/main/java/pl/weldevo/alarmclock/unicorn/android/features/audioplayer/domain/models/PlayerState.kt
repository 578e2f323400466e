/*
 * Models each state of the audio player as a sealed hierarchy, so a `when` over PlayerState must
 * cover idle, ready, preview and full playback. Only PlayingState carries loop, shuffle, volume,
 * progress and next/previous availability.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LoopMode
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.helpers.formatDuration

sealed class PlayerState {
    data class Idle(
        val text: String = "Hello world"
    ) : PlayerState()

    data class Ready(
        val text: String = "Player Ready"
    ) : PlayerState()

    data class PlayingPreview(
        val isPlaying: Boolean = false,
        val currentSong: PlayerSong,
    ) : PlayerState()

    data class PlayingState(
        val isPlaying: Boolean = false, // currently playing
        val currentSong: PlayerSong,
        val loopMode: LoopMode = LoopMode.RepeatModeAll,
        val shuffleMode: Boolean = false,
        val currentPositionMs: Long = 0L,
        val durationMs: Long = 0L,
        val volume: Float = 1f,
        val mute: Boolean = false,
        val canNext: Boolean,
        val canPrev: Boolean
    ) : PlayerState() {
        /**
         * Fraction of the track played, computed once per instance: 30000 ms of 120000 ms gives
         * 0.25, and a zero position yields 0 without dividing.
         */
        val currentPositionRelative = if (currentPositionMs == 0L) 0f else
            currentPositionMs.toFloat().div(durationMs)
        val durationFormatted = durationMs.formatDuration()
        val currentPositionFormatted = currentPositionMs.formatDuration()
    }

}
