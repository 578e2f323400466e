/*
 * Backs the disable-alarm screen. getAlarm streams an alarm from GetAlarmByIdUseCase into a state
 * flow that starts as Loading and switches to Loaded. dismissAlarm and snoozeAlarm pass straight
 * to the dismiss use case and the alarm service. The state can only leave Loading after getAlarm
 * is called.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmByIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen.model.DisableAlarmViewState

class DisableAlarmViewModel(
    private val getAlarmByIdUseCase: GetAlarmByIdUseCase,
    private val dismissAlarmUseCase: DismissAlarmUseCase,
    private val alarmService: IAlarmService,
) : ViewModel() {
    /**
     * Only getAlarm writes this, and nothing resets it to Loading, so after the first emission the
     * state stays Loaded.
     */
    private val _alarm: MutableStateFlow<DisableAlarmViewState> =
        MutableStateFlow(DisableAlarmViewState.Loading)
    val alarm: StateFlow<DisableAlarmViewState> = _alarm.asStateFlow()

    fun getAlarm(alarmId: Int) {
        // Collection runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
        // model is cleared. Each call starts another collector, and all of them write to the same
        // _alarm.
        viewModelScope.launch(Dispatchers.IO) {
            // An emission equal to the previous one is dropped, so an unchanged alarm does not
            // reassign the state.
            getAlarmByIdUseCase.invoke(alarmId).distinctUntilChanged().collect { alarm ->
                _alarm.value = DisableAlarmViewState.Loaded(alarm)
            }
        }
    }

    /**
     * Returns whatever the use case returns and leaves the screen state untouched.
     */
    fun dismissAlarm(alarmId: Int) = dismissAlarmUseCase(alarmId)

    /**
     * Takes a whole Alarm rather than an id, so the caller needs a loaded alarm before snoozing.
     */
    fun snoozeAlarm(alarm: Alarm) = alarmService.snooze(alarm)
}
