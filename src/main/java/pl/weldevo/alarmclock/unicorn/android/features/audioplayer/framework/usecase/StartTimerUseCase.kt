/*
 * Hands the given java.time.Duration to the player's setTimer. StopTimerUseCase calls turnOffTimer
 * afterwards.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import java.time.Duration
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class StartTimerUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke(timerDuration: Duration) {
        player.setTimer(timerDuration)
    }
}
