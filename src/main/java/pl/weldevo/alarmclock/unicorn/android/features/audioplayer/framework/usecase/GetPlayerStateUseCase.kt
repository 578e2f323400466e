/*
 * Returns the audio player's playerStateFlow so callers can read the current PlayerState and
 * collect later updates without touching the player directly.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import kotlinx.coroutines.flow.StateFlow
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState

class GetPlayerStateUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke(): StateFlow<PlayerState> = player.playerStateFlow
}
