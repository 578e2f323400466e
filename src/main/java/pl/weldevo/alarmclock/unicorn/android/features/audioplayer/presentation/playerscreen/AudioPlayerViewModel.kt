/*
 * Holds the audio player screen state. Six flows from use cases and the network provider are
 * merged into one PlayerViewState for the UI to observe. Commands for playback, seeking, shuffle,
 * loop, song change and the sleep timer go straight to their use cases. The blue-light and dim
 * toggles are kept apart from that merged state, but the availability checks read both. Unlocking
 * filters stores the current time in epoch seconds through a use case.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen

import androidx.lifecycle.viewModelScope
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppState
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.FiltersState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.GetFilterStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.UpdateLastFiltersUnlockTimeUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangeLoopModeUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangePlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangeShuffleModeUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetPlayerStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetPlaylistUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetTimerStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PauseUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayNextSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayPrevSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.SeekToPosition
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StartTimerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StopTimerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.IPlayerEvents

/**
 * Extends AppStateViewModel, which supplies the appViewState flow used as the fifth combined
 * source.
 */
class AudioPlayerViewModel(
    private val playUseCase: PlayUseCase,
    private val pauseUseCase: PauseUseCase,
    private val getPlayerUseCase: GetPlayerStateUseCase,
    private val playPrevSong: PlayPrevSong,
    private val playNextSong: PlayNextSong,
    private val seekToUseCase: SeekToPosition,
    private val changeLoopModeUseCase: ChangeLoopModeUseCase,
    private val changeShuffleModeUseCase: ChangeShuffleModeUseCase,
    private val getPlaylistUseCase: GetPlaylistUseCase,
    private val timerStateUseCase: GetTimerStateUseCase,
    private val startTimerUseCase: StartTimerUseCase,
    private val stopTimerUseCase: StopTimerUseCase,
    private val changePlayerSong: ChangePlayerSong,
    private val getFiltersStateUseCase: GetFilterStateUseCase,
    private val updateLastFiltersUnlockTimeUseCase: UpdateLastFiltersUnlockTimeUseCase,
    private val networkStateProvider: NetworkStateProvider,
    appStateUsecases: IAppStateViewModeLUseCases
) : AppStateViewModel(appStateUsecases), IPlayerEvents {

    /**
     * Local on/off state for the blue-light filter. It starts off and does not survive the
     * ViewModel.
     */
    private val _applyBlueLightFilter = MutableStateFlow(false)
    /**
     * Exposes a read-only view, so only the toggle below can change the value.
     */
    val applyBlueLightFilter by lazy { _applyBlueLightFilter.asStateFlow() }

    private val _isDimmed = MutableStateFlow(false)
    val isDimmed by lazy { _isDimmed.asStateFlow() }

    // Values arrive in the order of the combined flows below
    val viewState: StateFlow<PlayerViewState> = combine(
        getPlayerUseCase(),
        getPlaylistUseCase(),
        timerStateUseCase(),
        getFiltersStateUseCase(),
        appViewState,
        networkStateProvider.isNetworkAvailableFlow(),
    ) { states ->
        val playerState = states[0] as PlayerState
        // The six-flow combine hands over an untyped array, so each cast relies on its index.
        // Reordering the flows above without updating these indexes makes the casts fail at
        // runtime.
        val playlistState = states[1] as PlaylistState
        val timerState = states[2] as PlayerTimerState
        // This raw Long is wrapped in FiltersState, and the availability checks below read its
        // filtersAvailable flag.
        val filterState = states[3] as Long
        val appState = states[4] as AppState
        val connectionState = states[5] as ConnectionState
        // combine emits nothing until every source has emitted once. Until then viewState holds
        // the stateIn initial value, built from the current network availability.
        // WhileSubscribed(5000L) keeps collecting for five seconds after the last subscriber
        // leaves.
        PlayerViewState(
            playerState = playerState,
            playlist = playlistState,
            timerState = timerState,
            filtersState = FiltersState(filterState),
            isPremium = appState.isPremium,
            connectionState
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            PlayerViewState(
                connectionState = networkStateProvider.isNetworkAvailable()
            )
        )

    /**
     * True for premium users, when filters are unlocked, or while the filter is on. The last case
     * lets a user turn off a filter even after access has lapsed. For example, with isPremium
     * false, filtersAvailable false and the filter on, the result is true, so toggling it off is
     * still allowed.
     */
    fun blueLightFilterAvailable(): Boolean {
        return viewState.value.isPremium ||
                viewState.value.filtersState.filtersAvailable ||
                applyBlueLightFilter.value
    }

    /**
     * Uses the same rule as blueLightFilterAvailable, with the dim toggle as the third condition.
     */
    fun dimFilterAvailable(): Boolean {
        return viewState.value.isPremium ||
                viewState.value.filtersState.filtersAvailable ||
                isDimmed.value
    }

    /**
     * Flips the flag without checking dimFilterAvailable, so callers must check availability first
     * if they want it enforced.
     */
    fun toggleDimState() {
        _isDimmed.value = isDimmed.value.not()
    }

    fun toggleBlueLightFilterState() {
        _applyBlueLightFilter.value = applyBlueLightFilter.value.not()
    }

    /**
     * Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
     * completes.
     */
    fun unlockFilters() {
        viewModelScope.launch {
            // Gives the present time in seconds since the epoch, found by reading the local clock
            // in the system zone.
            val now = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .toEpochSecond()

            updateLastFiltersUnlockTimeUseCase(now)
        }
    }

    override fun play() = playUseCase()
    override fun pause() = pauseUseCase()

    /**
     * currentPosition is a fraction of the track length. For example, with durationMs 180000 and
     * 0.25, it seeks to 45000 ms. The fractional part of the milliseconds is dropped by toLong. In
     * any state other than PlayingState the call is ignored.
     */
    override fun seekToPosition(currentPosition: Float) {
        val currentState = viewState.value.playerState

        if (currentState is PlayerState.PlayingState) {
            val positionMills = currentState.durationMs * currentPosition
            seekToUseCase(positionMills.toLong())
        }
    }

    fun startTimer(timerDuration: Duration) = this.startTimerUseCase(timerDuration)
    override fun nextSong() = playNextSong()
    override fun prevSong() = playPrevSong()
    override fun toggleShuffle() = changeShuffleModeUseCase()
    override fun toggleLoop() = changeLoopModeUseCase()
    /**
     * invoke is called explicitly because a plain call with this name would resolve to this member
     * function itself rather than the property.
     */
    fun changePlayerSong(songId: String) = changePlayerSong.invoke(songId)
    fun turnOffTimer() = stopTimerUseCase()
}
