/*
 * Forwards each invocation to the wrapped dismiss callback, adding no logic or state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class UnlockSongPopupDismissAction(private val unlockSongPopupDismiss: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        unlockSongPopupDismiss.invoke()
    }
}
