/*
 * Reads the alarm id from saved state once, at construction, and passes it to the dismiss use case
 * each time dismissAlarm is called.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase

open class BaseTurnOffAlarmVM(
    savedStateHandle: SavedStateHandle,
    private val dismissAlarmUseCase: DismissAlarmUseCase,
) :
    ViewModel() {
    /**
     * Construction fails with IllegalStateException when there is no alarmId entry.
     */
    private val alarmId: Int = savedStateHandle["alarmId"] ?:
    error("Required value was null.")

    fun dismissAlarm() {
        dismissAlarmUseCase.invoke(alarmId)
    }
}
