/*
 * Supplies a no-op () -> Unit callback; invoking it has no effect.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar

private object CatchingStarPreviewEmptyAction2 : () -> Unit {
    override fun invoke() {
        // Empty action for preview
    }
}
