/*
 * Passes the song to the wrapped unlock handler and returns its Boolean answer unchanged, so that
 * handler alone decides the result.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal class UnlockSongButtonAction(private val unlockSongButtonOnPressed: (PlayerSong) -> Boolean) :
    (PlayerSong) -> Boolean {
    override fun invoke(song: PlayerSong): Boolean {
        return unlockSongButtonOnPressed.invoke(song)
    }
}
