/*
 * Hands a new playlist state straight to the player.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

class UpdateListUseCase(
    private val player: IAudioPlayer
) {
    /**
     * Called as a function. There are no checks, so any playlist, even an empty one, reaches the
     * player unchanged.
     */
    operator fun invoke(playlist: PlaylistState) {
        player.updateList(playlist)
    }
}
