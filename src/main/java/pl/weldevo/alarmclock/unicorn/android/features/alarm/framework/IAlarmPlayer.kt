/*
 * Defines alarm melody playback: direct play and stop calls, execution of player commands, and an
 * observable player state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import kotlinx.coroutines.flow.StateFlow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm

interface IAlarmPlayer {

    fun playAlarmMelody(alarm: Alarm)

    fun stop()

    val playerState: StateFlow<MelodyPlayerState>
    fun execute(command: AlarmPlayerCommand)
}
