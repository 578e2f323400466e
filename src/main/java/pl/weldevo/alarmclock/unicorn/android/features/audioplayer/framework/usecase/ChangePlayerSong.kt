/*
 * Tells the audio player to switch to the song with the given identifier, passing the id through
 * unchanged.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class ChangePlayerSong(
    private val player: IAudioPlayer
) {
    operator fun invoke(songId: String) {
        player.changeSong(songId)
    }
}
