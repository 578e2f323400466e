/*
 * Wraps a Boolean callback in a named function object that passes each checked state straight
 * through to it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

internal class AlarmElementSwitchForwarder(
    private val onSwitch: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onSwitch(checked)
    }
}
