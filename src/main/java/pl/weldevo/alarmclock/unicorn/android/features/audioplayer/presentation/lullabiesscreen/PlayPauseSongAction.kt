/*
 * Delegates every invocation straight to the wrapped callback, with no checks or state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class PlayPauseSongAction(private val playPauseSongOnPressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        playPauseSongOnPressed.invoke()
    }
}
