/*
 * Immutable snapshot of what the lullabies screen renders: premium flags, player state, playlist
 * and connection state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

data class LullabiesScreenUIState(
    val isPremium: Boolean,
    val isPremiumButtonActive: Boolean,
    val playerState: PlayerState = PlayerState.Idle(),
    val playlist: PlaylistState = PlaylistState(),
    val connectionState: ConnectionState,
) {
    /**
     * Computed in the constructor from connectionState, so copy() with a new connectionState
     * recomputes it; being a body property, it is left out of equals and hashCode.
     */
    val networkAvailable: Boolean = connectionState == ConnectionState.Available
}
