/*
 * Asks the audio player to move to the next song through playNext.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class PlayNextSong(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.playNext()
    }
}
