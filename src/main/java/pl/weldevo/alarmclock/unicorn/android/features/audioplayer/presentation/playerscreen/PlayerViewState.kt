/*
 * Holds everything the player screen renders in one immutable snapshot: playback, playlist, sleep
 * timer, screen filters, premium flag and connectivity. Every field except connectionState has a
 * default, so callers must supply only the connection state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen

import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.FiltersState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

data class PlayerViewState(
    val playerState: PlayerState = PlayerState.Idle(),
    val playlist: PlaylistState = PlaylistState(),
    val timerState: PlayerTimerState = PlayerTimerState(),
    val filtersState: FiltersState = FiltersState(),
    val isPremium: Boolean = false,
    val connectionState: ConnectionState,
) {
    /**
     * Set from connectionState when the object is built, and copy() rebuilds it from the new
     * value. Any state other than Available gives false.
     */
    val networkAvailable: Boolean = connectionState == ConnectionState.Available
}
