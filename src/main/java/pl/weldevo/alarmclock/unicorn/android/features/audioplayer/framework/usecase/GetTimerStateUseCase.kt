/*
 * Returns the audio player's timerStateFlow so callers can read the current PlayerTimerState and
 * follow its changes after timers are set or turned off.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import kotlinx.coroutines.flow.StateFlow
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState

class GetTimerStateUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke(): StateFlow<PlayerTimerState> = player.timerStateFlow
}
