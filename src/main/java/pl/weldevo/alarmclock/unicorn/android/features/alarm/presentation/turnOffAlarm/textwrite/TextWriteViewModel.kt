/*
 * Drives the text-writing challenge by combining three inputs into one StateFlow: the expected
 * text that GetTextWriteUseCase returns for the saved difficulty level, the user's typed input,
 * and a skip-button flag. insertResult pushes new input, and the state is emitted again with
 * isGoodSolution recomputed. A five-second countdown started at construction turns the skip flag
 * on. Dismissal goes through the base class, which gets the same use case.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetTextWriteUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.BaseTurnOffAlarmVM
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.model.TextWriteContract

class TextWriteViewModel(
    savedStateHandle: SavedStateHandle,
    getTextWriteUseCase: GetTextWriteUseCase,
    val dismissAlarmUseCase: DismissAlarmUseCase
) : BaseTurnOffAlarmVM(savedStateHandle, dismissAlarmUseCase) {
    /**
     * Throws IllegalStateException during construction if the saved state has no value under this
     * key.
     */
    private val difficultyLvl: String = checkNotNull(savedStateHandle.get<String>("difficultyLvl"))
    private val resultUser = MutableStateFlow("")
    private val showSkippButton = MutableStateFlow(false)
    /**
     * Finishes once after 5,000 ms, and onTick does nothing.
     */
    private val timer = object : CountDownTimer(5_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // No need to do anything here
        }

        override fun onFinish() {
            showSkippButton.value = true
        }
    }

    init {
        timer.start()
    }

    /**
     * Emits Loading until each of the three flows has given a value. The comparison is exact and
     * case-sensitive, so "abc" against "Abc" gives isGoodSolution false.
     */
    val state: StateFlow<TextWriteContract> =
        combine(
            getTextWriteUseCase(difficultyLvl),
            resultUser,
            showSkippButton
        )
        { textWriteList, result, showSkippButton ->
            TextWriteContract.TextWriteState(
                textWriteList.text,
                result,
                isGoodSolution = result == textWriteList.text,
                showSkippButton = showSkippButton
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = TextWriteContract.Loading
            )

    fun insertResult(result: String) {
        resultUser.value = result
    }
}
