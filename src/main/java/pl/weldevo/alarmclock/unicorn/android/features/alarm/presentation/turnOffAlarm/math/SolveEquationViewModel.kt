/*
 * Drives a screen where the user types the answer to a math equation to turn off an alarm. The
 * equation comes from getMathEquationUseCase, keyed by the "difficultyLvl" saved-state argument.
 * It is combined with the typed answer, a check flag and a skip flag into one StateFlow, which
 * shows Loading until the equation flow first emits. A five-second CountDownTimer started at
 * construction sets the skip flag. insertResult clears the check flag, so a verdict only shows
 * again after clickCheckResult.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetMathEquationUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.BaseTurnOffAlarmVM
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math.model.SolveEquationContract

class SolveEquationViewModel(
    savedStateHandle: SavedStateHandle,
    getMathEquationUseCase: GetMathEquationUseCase,
    val dismissAlarmUseCase: DismissAlarmUseCase,
) : BaseTurnOffAlarmVM(savedStateHandle, dismissAlarmUseCase) {

    /**
     * Construction fails with IllegalStateException when the argument is absent, so this view
     * model needs it in its navigation arguments.
     */
    private val difficultyLvl = savedStateHandle.get<String>("difficultyLvl")
        ?: throw IllegalStateException("Required value was null.")

    private val resultUser = MutableStateFlow("")
    private val checkResultActive = MutableStateFlow(false)
    private val showSkippButton = MutableStateFlow(false)

    /**
     * Ticks are ignored. Only onFinish matters, setting showSkippButton to true once 5000 ms have
     * passed.
     */
    private val timer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            showSkippButton.value = true
        }
    }

    init {
        timer.start()
    }

    /**
     * isGoodSolution compares the typed text with item.result using plain ==, with no trimming or
     * number parsing. An answer of "04" against a result of "4" therefore counts as wrong.
     */
    val state: StateFlow<SolveEquationContract> = combine(
        getMathEquationUseCase(difficultyLvl),
        resultUser,
        checkResultActive,
        showSkippButton,
    ) { item, resultUser, checkResultActive, showSkippButton ->
        SolveEquationContract.SolveEquationState(
            equation = item.equation,
            result = resultUser,
            isGoodSolution = resultUser == item.result,
            isActiveButton = resultUser.isNotEmpty(),
            checkResultActive = checkResultActive,
            showSkippButton = showSkippButton,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        SolveEquationContract.Loading
    )

    /**
     * Every edit resets checkResultActive, so a verdict from an earlier check is hidden until the
     * user checks again.
     */
    fun insertResult(result: String) {
        checkResultActive.value = false
        resultUser.value = result
    }

    fun clickCheckResult() {
        checkResultActive.value = true
    }
}
