/*
 * Function object that calls the wrapped no-argument callback on each invoke, nothing more.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class PlayPrevSongAction(private val playPrevSongOnPressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        playPrevSongOnPressed.invoke()
    }
}
