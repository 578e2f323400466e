/*
 * Returns the audio player's playlistStateFlow, giving callers the current PlaylistState and its
 * later updates, read from the player on each invoke.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import kotlinx.coroutines.flow.StateFlow
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

class GetPlaylistUseCase(
    private val player: IAudioPlayer
) {
    operator fun invoke(): StateFlow<PlaylistState> = player.playlistStateFlow
}
