/*
 * Answers every unlock request with true whatever song is passed, so callers always see success.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal object LullabiesPreviewUnlockAction : (PlayerSong) -> Boolean {
    override fun invoke(song: PlayerSong): Boolean {
        return true
    }
}
