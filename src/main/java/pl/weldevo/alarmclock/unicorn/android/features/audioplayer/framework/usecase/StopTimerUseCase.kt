/*
 * Calls the player's turnOffTimer, the counterpart to the setTimer call made by StartTimerUseCase.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class StopTimerUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.turnOffTimer()
    }
}
