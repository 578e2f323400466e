/*
 * Runs a five-second countdown and exposes it as UI state. A CountDownTimer writes the remaining
 * whole seconds into one flow and raises a skip flag when it finishes. Both flows are combined
 * into a CatchingStarState, with Loading shown until the combination first emits.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.BaseTurnOffAlarmVM
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar.model.CatchingStarContract

class CatchingStarViewModel(
    savedStateHandle: SavedStateHandle,
    val dismissAlarmUseCase: DismissAlarmUseCase,
    ) : BaseTurnOffAlarmVM(savedStateHandle, dismissAlarmUseCase) {

    private val showSkippButton = MutableStateFlow(false)
    private val timerTime = MutableStateFlow(5)
    private val timer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 3999 ms left shows 3.
            timerTime.value = (millisUntilFinished / 1000).toInt()

        }

        override fun onFinish() {
            showSkippButton.value = true
        }
    }

    /**
     * Must stay below the timer declaration, since properties and init blocks run in source order
     * and timer would otherwise still be null.
     */
    init {
        timer.start()
    }

    /**
     * WhileSubscribed stops collecting when no one observes, while the timer keeps running on its
     * own.
     */
    val state: StateFlow<CatchingStarContract> = combine(
        timerTime,
        showSkippButton,
    ) { time, skip ->
        CatchingStarContract.CatchingStarState(
            timer = time,
            showSkippButton = skip,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        CatchingStarContract.Loading
    )

}
