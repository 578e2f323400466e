/*
 * Single-argument song callback that ignores the song it receives and has no effect.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal object LullabiesPreviewSongAction : (PlayerSong) -> Unit {
    override fun invoke(song: PlayerSong) {}
}
