/*
 * Stateless singleton callback whose invoke performs no work and returns at once.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal object LullabiesPreviewEmptyAction7 : () -> Unit {
    override fun invoke() {}
}
