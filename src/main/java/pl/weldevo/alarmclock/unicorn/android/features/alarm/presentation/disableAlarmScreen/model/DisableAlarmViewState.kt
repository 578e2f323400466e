/*
 * Describes the disable-alarm screen's state: Loading until an Alarm is available, then Loaded
 * holding it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen.model

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm

sealed class DisableAlarmViewState {
    data object Loading : DisableAlarmViewState()

    data class Loaded(val alarm: Alarm) : DisableAlarmViewState()
}
