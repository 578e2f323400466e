/*
 * Passes the given PlayerSong to the player's playPreview. StopPreview makes the counterpart
 * stopPreview call.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

class PlayPreview(
    private val player: IAudioPlayer
) {
    operator fun invoke(song: PlayerSong) {
        player.playPreview(song = song)
    }
}
