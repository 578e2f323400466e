/*
 * Accepts a playing flag and a song as a two-argument callback, ignores both, and does nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal object LullabiesPreviewPlayerPreviewAction : (Boolean, PlayerSong) -> Unit {
    override fun invoke(isPlaying: Boolean, playerSong: PlayerSong) {}
}
