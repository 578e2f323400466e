/*
 * Commands the alarm player accepts: initialise, stop playback, or play a given melody.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody

sealed class AlarmPlayerCommand {
    data object Init : AlarmPlayerCommand()

    data object StopPlaying : AlarmPlayerCommand()

    data class PlayMelody(val melody: Melody) : AlarmPlayerCommand()
}
