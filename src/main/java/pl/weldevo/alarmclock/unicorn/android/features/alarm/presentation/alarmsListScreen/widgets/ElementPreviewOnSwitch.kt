/*
 * Stateless Boolean callback that ignores the checked value passed to it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

internal object ElementPreviewOnSwitch : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
