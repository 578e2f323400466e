/*
 * Moves playback to the given position by passing the Long straight to the player's
 * seekToPosition, without any check here.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class SeekToPosition(
    private val player: IAudioPlayer
) {
    operator fun invoke(
        currentPosition: Long,
    ) {
        player.seekToPosition(
            currentPosition = currentPosition
        )
    }
}
