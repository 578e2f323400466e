/*
 * Builds the lullabies list view model for Koin from thirteen collaborators resolved by type out
 * of the current scope. Like the audio player definition, the object is itself the two-argument
 * function that Koin's viewModel registration expects, so it can be handed over directly. Nine of
 * its lookups name types the audio player screen also asks for. The preview, unlocking and
 * start-player use cases are requested only here, not by the audio player screen.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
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
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.LullabiesViewModel

internal object LullabiesViewModelDefinition : Function2<Scope, ParametersHolder, LullabiesViewModel> {
    /**
     * Each get passes no qualifier and no parameters, so a type registered only under a name is
     * not found and the lookup throws. The lookups run in the written order, so the first missing
     * type stops construction before any later one is resolved.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LullabiesViewModel =
        LullabiesViewModel(
            playUseCase = scope.get<PlayUseCase>(null, null),
            getPlayerUseCase = scope.get<GetPlayerStateUseCase>(null, null),
            pauseUseCase = scope.get<PauseUseCase>(null, null),
            playNextSong = scope.get<PlayNextSong>(null, null),
            playPrevSong = scope.get<PlayPrevSong>(null, null),
            getPlaylistUseCase = scope.get<GetPlaylistUseCase>(null, null),
            changePlayerSong = scope.get<ChangePlayerSong>(null, null),
            unlockSongUseCase = scope.get<UnlockSongUseCase>(null, null),
            playPreview = scope.get<PlayPreview>(null, null),
            stopPreview = scope.get<StopPreview>(null, null),
            startPlayerUseCase = scope.get<StartPlayerUseCase>(null, null),
            appStateUsecases = scope.get<IAppStateViewModeLUseCases>(null, null),
            networkStateProvider = scope.get<NetworkStateProvider>(null, null),
        )
}
