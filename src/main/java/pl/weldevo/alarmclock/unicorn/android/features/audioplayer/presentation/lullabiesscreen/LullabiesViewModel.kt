/*
 * Drives the lullabies screen by merging player state, playlist, app-level premium flags and
 * network status into one StateFlow, and by passing UI actions on to player use cases. On
 * construction it launches and collects the player-start flow in viewModelScope. The merged flow
 * emits only after all four sources have emitted. Until then, subscribers see a default state with
 * both premium flags false and the network state read at construction. Unlocking a song runs in a
 * coroutine, while play, pause, next, previous and the preview calls go straight to their use
 * cases.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.StartPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangePlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetPlayerStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetPlaylistUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PauseUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayNextSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayPrevSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayPreview
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StopPreview
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.UnlockSongUseCase

class LullabiesViewModel(
    getPlayerUseCase: GetPlayerStateUseCase,
    getPlaylistUseCase: GetPlaylistUseCase,
    private val startPlayerUseCase: StartPlayerUseCase,
    private val playUseCase: PlayUseCase,
    private val pauseUseCase: PauseUseCase,
    private val playNextSong: PlayNextSong,
    private val playPrevSong: PlayPrevSong,
    private val changePlayerSong: ChangePlayerSong,
    private val unlockSongUseCase: UnlockSongUseCase,
    private val playPreview: PlayPreview,
    private val stopPreview: StopPreview,
    private val networkStateProvider: NetworkStateProvider,
    appStateUsecases: IAppStateViewModeLUseCases,
) : AppStateViewModel(appStateUsecases) {

    /**
     * Kotlin runs initializers in declaration order, so this launch is issued before viewState is
     * built.
     */
    init {
        viewModelScope.launch {
            // collect() with no action only drains the flow, so the start use case stays active
            // until its flow completes or viewModelScope is cancelled.
            startPlayerUseCase.invoke().collect()
        }
    }

    /**
     * combine re-emits whenever any source changes, using the latest value of each. stateIn keeps
     * the upstream running for 5000 ms after the last subscriber leaves, so a short gap such as a
     * configuration change does not restart it.
     */
    val viewState: StateFlow<LullabiesScreenUIState> = combine(
        getPlayerUseCase.invoke(),
        getPlaylistUseCase.invoke(),
        appViewState,
        networkStateProvider.isNetworkAvailableFlow(),
    ) { playerState, playlist, appState, connectionState ->
        // Premium users get every song unlocked
        val currentPlaylist =
            if (appState.isPremium) {
                // Only songs is passed, so any other PlaylistState constructor parameter takes its
                // default rather than the upstream value.
                PlaylistState(
                    songs = playlist.songs.map {
                        it.copy(
                            isLocked = false
                        )
                    }
                )
            } else {
                playlist
            }
        LullabiesScreenUIState(
            isPremium = appState.isPremium,
            isPremiumButtonActive = appState.isPremiumButtonActive,
            playerState = playerState,
            playlist = currentPlaylist,
            connectionState = connectionState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LullabiesScreenUIState(
            isPremium = false,
            isPremiumButtonActive = false,
            connectionState = networkStateProvider.isNetworkAvailable()
        ),
    )

    fun play() {
        playUseCase()
    }

    fun pause() {
        pauseUseCase()
    }

    fun nextSong() {
        playNextSong()
    }

    fun prevSong() {
        playPrevSong()
    }

    /**
     * Runs in viewModelScope, so this returns at once and the unlock is cancelled if the ViewModel
     * is cleared.
     */
    fun unlockSong(song: PlayerSong) {
        viewModelScope.launch {
            unlockSongUseCase(song)
        }
    }

    fun playPreview(song: PlayerSong) {
        // invoke is written out because a bare playPreview(song) would resolve to this method and
        // recurse, not to the injected use case.
        playPreview.invoke(song)
    }

    fun stopPreview() {
        // Same as above: a bare stopPreview() here would call this method again.
        stopPreview.invoke()
    }
}
