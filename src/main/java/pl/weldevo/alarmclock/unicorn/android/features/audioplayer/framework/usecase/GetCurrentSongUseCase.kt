/*
 * Calls the audio player's playNext and returns no value, so no song is read or passed back.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class GetCurrentSongUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.playNext()
    }
}
