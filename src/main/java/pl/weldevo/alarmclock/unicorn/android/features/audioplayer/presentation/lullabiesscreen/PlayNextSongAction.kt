/*
 * Wraps a no-argument callback and calls it once every time this object is invoked.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class PlayNextSongAction(private val playNextSongOnPressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        playNextSongOnPressed.invoke()
    }
}
