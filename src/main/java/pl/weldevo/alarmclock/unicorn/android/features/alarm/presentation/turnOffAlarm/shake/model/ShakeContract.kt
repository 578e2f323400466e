/*
 * Models the shake screen's UI as one of three cases: a filled state with its flags and level,
 * loading, or error.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake.model

sealed interface ShakeContract {
    data class ShakeState(
        val isGoodSolution: Boolean,
        val showSprinkles: Int,
        val showSkippButton: Boolean,
        val level: String
    ) : ShakeContract

    object Loading : ShakeContract
    object Error : ShakeContract
}
