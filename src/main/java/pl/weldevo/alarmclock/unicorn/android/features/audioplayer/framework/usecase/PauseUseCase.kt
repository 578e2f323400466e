/*
 * Pauses playback by delegating to the player and returns whatever pause returns.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class PauseUseCase(private val player: IAudioPlayer) {
    operator fun invoke() = player.pause()
}
