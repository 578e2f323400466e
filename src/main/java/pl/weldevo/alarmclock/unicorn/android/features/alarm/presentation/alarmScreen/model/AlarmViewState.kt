/*
 * Sealed hierarchy of the alarm screen's UI states, so an exhaustive `when` over it must handle
 * all three.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.MelodyPlayerState

sealed class AlarmViewState{
    /**
     * Carries the alarm, melodies, time format, player state and premium flags together, so one
     * value drives a full render.
     */
    data class Loaded(
        val alarm: Alarm,
        val melodies: List<Melody>,
        val is12Format: Boolean,
        val playerState: MelodyPlayerState,
        val isPremium: Boolean,
        val isPremiumButtonActive : Boolean
    ):AlarmViewState()
    object Empty : AlarmViewState()
    object Loading : AlarmViewState()
}
