/*
 * Another stateless no-argument callback whose invocation has no effect.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

internal object ElementPreviewOnSecondAction : () -> Unit {
    override fun invoke() {}
}
