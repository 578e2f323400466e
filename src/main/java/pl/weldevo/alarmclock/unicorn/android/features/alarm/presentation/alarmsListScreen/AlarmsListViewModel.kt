/*
 * Builds the alarm list screen's state and sends the user's toggle and delete actions to the alarm
 * use cases. The alarm stream and the inherited appViewState are merged into one StateFlow. The
 * two action methods write only through use cases and never set viewState themselves, so the
 * screen shows a change only after the getAlarmsUseCase flow emits again.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DeleteAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.UpdateAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.model.AlarmListViewState

class AlarmsListViewModel(
    private val getAlarmsUseCase: GetAlarmsUseCase,
    private val updateAlarmUseCase: UpdateAlarmUseCase,
    private val deleteAlarmUseCase: DeleteAlarmUseCase,
    appStateUseCases: IAppStateViewModeLUseCases,
) : AppStateViewModel(appStateUseCases) {

    /**
     * Stays Loading until each source has emitted at least once, because combine waits for a first
     * value from both. Upstream collection is kept for 5000 ms after the last subscriber leaves,
     * so a short gap such as a configuration change does not restart it.
     */
    val viewState: StateFlow<AlarmListViewState> = combine(
        getAlarmsUseCase(), appViewState
    ) { alarms, stateFlowValue ->
        AlarmListViewState.Success(
            alarms = alarms,
            isPremium = stateFlowValue.isPremium,
            isPremiumButtonActive = stateFlowValue.isPremiumButtonActive,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AlarmListViewState.Loading
    )


    /**
     * Sends a copy with isActive set to value, so the caller's alarm is left unchanged; returns
     * the launched Job.
     */
    fun updateAlarm(alarm: Alarm, value: Boolean) = viewModelScope.launch {
        updateAlarmUseCase(alarm.copy(isActive = value))
    }

    /**
     * Unlike updateAlarm, this returns Unit rather than the Job.
     */
    fun deleteAlarm(alarm: Alarm) {
        viewModelScope.launch {
            deleteAlarmUseCase(alarm)
        }
    }
}
