/*
 * Asks the audio player to change its loop mode, delegating directly with no arguments or result.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class ChangeLoopModeUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.changeLoopMode()
    }
}
