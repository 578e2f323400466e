/*
 * Builds the playlist state by combining the repository's lullabies flow with the premium status
 * flow, and maps the songs to player song models. Each combined state is also pushed into the
 * player through refreshPlaylist before it reaches the collector, so the player holds the list the
 * caller sees.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.mappers.asPlayerSongModels
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.IsPremiumActiveUseCase

class StartPlayerUseCase(
    private val audioPlayerRepositoryImpl: IAudioPlayerRepository,
    private val isPremiumActiveUseCase: IsPremiumActiveUseCase,
    private val player: IAudioPlayer
) {
    /**
     * combine waits until both sources have emitted once, then emits again whenever either one
     * changes.
     */
    operator fun invoke(): Flow<PlaylistState> =
        audioPlayerRepositoryImpl.getLullabies().combine(
            isPremiumActiveUseCase()
        ) { playerSong, premium ->
            PlaylistState(
                songs = playerSong.asPlayerSongModels(),
                premiumActive = premium
            )
        }.onEach { playlistState ->
            player.refreshPlaylist(playlistState)
        }
}
