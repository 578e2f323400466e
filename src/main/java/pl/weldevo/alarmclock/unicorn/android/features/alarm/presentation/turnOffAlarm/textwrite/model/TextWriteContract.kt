/*
 * Models the text-writing screen as a filled state holding the expected text, the user's input and
 * two flags, or as loading or error.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.model

sealed interface TextWriteContract {
    data class TextWriteState(
        val text: String,
        val result: String,
        val isGoodSolution: Boolean,
        val showSkippButton: Boolean
    ) : TextWriteContract

    data object Loading : TextWriteContract
    data object Error : TextWriteContract
}
