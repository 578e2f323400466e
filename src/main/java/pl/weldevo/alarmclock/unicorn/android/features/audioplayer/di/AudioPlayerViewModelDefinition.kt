/*
 * Builds the audio player screen's view model for Koin by pulling each of its seventeen
 * collaborators out of the current scope by type. The object is a plain two-argument function from
 * scope and parameters to view model, which is the shape Koin's viewModel registration accepts as
 * a definition. Because of that, the module hands over the object itself rather than a lambda. The
 * object holds no state, so this one instance serves every creation.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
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
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.AudioPlayerViewModel

internal object AudioPlayerViewModelDefinition : Function2<Scope, ParametersHolder, AudioPlayerViewModel> {
    /**
     * Koin calls this whenever it needs to build a new view model. Each get passes a null
     * qualifier and null parameters, so every dependency is found by its type alone and only an
     * unnamed definition of that type can match. Arguments are evaluated in the order written, so
     * the lookups run top to bottom. The first type with no matching definition in the scope
     * throws, and the view model is never built. Whether a use case instance is shared with the
     * lullabies view model depends only on how that type is declared in the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AudioPlayerViewModel =
        AudioPlayerViewModel(
            playUseCase = scope.get<PlayUseCase>(null, null),
            pauseUseCase = scope.get<PauseUseCase>(null, null),
            getPlayerUseCase = scope.get<GetPlayerStateUseCase>(null, null),
            playPrevSong = scope.get<PlayPrevSong>(null, null),
            playNextSong = scope.get<PlayNextSong>(null, null),
            seekToUseCase = scope.get<SeekToPosition>(null, null),
            changeLoopModeUseCase = scope.get<ChangeLoopModeUseCase>(null, null),
            changeShuffleModeUseCase = scope.get<ChangeShuffleModeUseCase>(null, null),
            getPlaylistUseCase = scope.get<GetPlaylistUseCase>(null, null),
            timerStateUseCase = scope.get<GetTimerStateUseCase>(null, null),
            startTimerUseCase = scope.get<StartTimerUseCase>(null, null),
            stopTimerUseCase = scope.get<StopTimerUseCase>(null, null),
            changePlayerSong = scope.get<ChangePlayerSong>(null, null),
            getFiltersStateUseCase = scope.get<GetFilterStateUseCase>(null, null),
            updateLastFiltersUnlockTimeUseCase = scope.get<UpdateLastFiltersUnlockTimeUseCase>(null, null),
            networkStateProvider = scope.get<NetworkStateProvider>(null, null),
            appStateUsecases = scope.get<IAppStateViewModeLUseCases>(null, null),
        )
}
