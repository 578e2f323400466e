/*
 * Drives a shake-to-dismiss screen. A coroutine collects shake readings from getShakeActiveUseCase
 * and maps each one, by difficulty, into numberSprinkles. Once that count equals 5 it marks
 * success and stops collecting. The state StateFlow combines the count, the success flag, the skip
 * flag and the level. A five-second timer started at construction sets the skip flag.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetShakeActiveUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.BaseTurnOffAlarmVM
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake.model.ShakeContract

class ShakeViewModel(
    savedStateHandle: SavedStateHandle,
    private val getShakeActiveUseCase: GetShakeActiveUseCase,
    val dismissAlarmUseCase: DismissAlarmUseCase,
) : BaseTurnOffAlarmVM(savedStateHandle, dismissAlarmUseCase) {

    private val difficultyLvl = savedStateHandle.get<String>("difficultyLvl")
        ?: throw IllegalStateException("Required value was null.")
    /**
     * Runs on Default, apart from viewModelScope. It is cancelled once the goal of 5 is
     * reached or when the view model is cleared.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    /**
     * Starts at -1 until the first sensor reading arrives. Because every combined source has an
     * initial value, state leaves Loading as soon as it is collected.
     */
    private val numberSprinkles = MutableStateFlow(-1)
    private val isGoodSolution = MutableStateFlow(false)
    private val showSkippButton = MutableStateFlow(false)

    private val timer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            showSkippButton.value = true
        }
    }

    init {
        timer.start()
        scope.launch {
            // distinctUntilChanged drops repeated readings, so an unchanged count is not mapped
            // again.
            getShakeActiveUseCase().distinctUntilChanged().collect { sensorValue ->
                val valueForHard = (sensorValue * 2) - 1
                when (difficultyLvl) {
                    "HARD" -> numberSprinkles.value = sensorValue
                    "MEDIUM" -> numberSprinkles.value = valueForHard
                    else -> numberSprinkles.value = 5
                }
                // Cancelling the scope ends this collect, which leaves numberSprinkles at 5 and
                // the success flag true.
                if (isGoodSolution()) scope.cancel()
            }
        }
    }

    val state: StateFlow<ShakeContract> = combine(
        numberSprinkles,
        isGoodSolution,
        showSkippButton,
    ) { numberSprinkles, isGoodSolution, showSkippButton ->
        ShakeContract.ShakeState(
            isGoodSolution = isGoodSolution,
            showSprinkles = numberSprinkles,
            showSkippButton = showSkippButton,
            level = difficultyLvl,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ShakeContract.Loading
    )

    /**
     * Besides returning the check, it writes the result into the isGoodSolution flow, so each
     * reading also updates the screen state.
     */
    private fun isGoodSolution() = (numberSprinkles.value == 5).also { isGoodSolution.value = it }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
