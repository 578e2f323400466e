/*
 * Passes the chosen song straight to the wrapped handler each time it is invoked, adding no logic
 * of its own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal class UnlockedLullabiesItemAction(private val unlockedLullabiesItemOnPressed: (PlayerSong) -> Unit) :
    (PlayerSong) -> Unit {
    override fun invoke(song: PlayerSong) {
        unlockedLullabiesItemOnPressed.invoke(song)
    }
}
