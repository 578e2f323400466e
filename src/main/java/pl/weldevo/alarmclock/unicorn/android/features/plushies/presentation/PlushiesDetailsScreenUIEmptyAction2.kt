/*
 * Does nothing when invoked, for places that require a callback.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

internal object PlushiesDetailsScreenUIEmptyAction2 : () -> Unit {
    override fun invoke() {}
}
