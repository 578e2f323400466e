/*
 * Asks the audio player to move to the previous song through playPrev.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class PlayPrevSong(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.playPrev()
    }
}
