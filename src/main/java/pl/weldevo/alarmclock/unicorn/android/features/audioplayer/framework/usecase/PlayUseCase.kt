/*
 * Starts playback by delegating to the player and returns whatever play returns.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class PlayUseCase(private val player: IAudioPlayer) {
    operator fun invoke() = player.play()
}
