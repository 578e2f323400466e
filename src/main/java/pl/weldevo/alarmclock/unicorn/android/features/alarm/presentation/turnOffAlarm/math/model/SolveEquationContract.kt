/*
 * Lists the states of the math screen: Loading, Error, or the full equation state that
 * SolveEquationViewModel builds from its combined flows.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math.model

sealed interface SolveEquationContract {

    data object Error : SolveEquationContract
    data object Loading : SolveEquationContract
    data class SolveEquationState(
        val equation: String,
        val result: String,
        val isGoodSolution: Boolean,
        val isActiveButton: Boolean,
        val checkResultActive: Boolean,
        val showSkippButton: Boolean,
    ) : SolveEquationContract
}
