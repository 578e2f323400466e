/*
 * Models the star-catching screen's three states: loaded with a timer and a skip-button flag,
 * loading, or error.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar.model

interface CatchingStarContract {
    data class CatchingStarState(
        val timer: Int,
        val showSkippButton: Boolean,
    ) : CatchingStarContract

    data object Loading : CatchingStarContract

    data object Error : CatchingStarContract
}
