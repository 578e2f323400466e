/*
 * Singleton no-op callback for any parameter typed () -> Unit.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal object LullabiesScreenUIPreviewCallback : () -> Unit {
    override fun invoke() {
    }
}
