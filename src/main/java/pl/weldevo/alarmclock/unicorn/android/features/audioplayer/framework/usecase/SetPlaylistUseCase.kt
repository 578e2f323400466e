/*
 * Replaces the player's playlist with the given PlaylistState through refreshPlaylist, the same
 * call StartPlayerUseCase makes for each state it emits.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

class SetPlaylistUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke(playlist: PlaylistState) {
        player.refreshPlaylist(playlist)
    }
}
