/*
 * Forwards the playing flag and the song, in the same order, to the wrapped handler on every
 * invocation, without inspecting or changing either value.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal class PlayerPreviewAction(private val onPlayerPreviewPressed: (Boolean, PlayerSong) -> Unit) :
    (Boolean, PlayerSong) -> Unit {
    override fun invoke(isPlaying: Boolean, song: PlayerSong) {
        onPlayerPreviewPressed.invoke(isPlaying, song)
    }
}
