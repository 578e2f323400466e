/*
 * Shared stateless callback taking no arguments; invoking it does nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

internal object ElementPreviewOnFirstAction : () -> Unit {
    override fun invoke() {}
}
