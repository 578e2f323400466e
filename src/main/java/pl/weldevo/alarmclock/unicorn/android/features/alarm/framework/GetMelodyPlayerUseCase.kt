/*
 * Exposes the alarm player's state flow so callers can observe its idle, ready or playing state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import kotlinx.coroutines.flow.StateFlow

class GetMelodyPlayerUseCase(
    private val melodyPlayer: IAlarmPlayer,
) {
    operator fun invoke(): StateFlow<MelodyPlayerState> = melodyPlayer.playerState
}
