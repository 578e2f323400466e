package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.GetFilterStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.StartPlayerUseCase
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
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayPreview
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.SeekToPosition
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.SetPlaylistUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StartTimerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StopPreview
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StopTimerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.UnlockSongUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.UpdateListUseCase

/**
 * Koin module that builds every audio player use case. Each entry is a factory, so each injection
 * gets a new instance. Shared state must therefore live in the injected dependency, not in the use
 * case.
 */
val playerUseCasesModule = module {
    // Each get() is resolved when the use case is requested. A missing binding throws then, not
    // when the module loads.
    factory { PlayUseCase(get()) }
    factory { GetPlayerStateUseCase(get()) }
    factory { SetPlaylistUseCase(get()) }
    factory { PauseUseCase(get()) }
    factory { PlayNextSong(get()) }
    factory { PlayPrevSong(get()) }
    factory { SeekToPosition(get()) }
    factory { ChangeLoopModeUseCase(get()) }
    // The explicit IAudioPlayer type pins this constructor argument to the player binding.
    // Removing it leaves Koin to infer the type from the constructor parameter. If that parameter
    // type has no definition in the graph, resolution fails at injection time rather than at
    // compile time.
    factory { ChangeShuffleModeUseCase(get<IAudioPlayer>()) }
    factory { UpdateListUseCase(get()) }

    factory { GetPlaylistUseCase(get()) }

    factory { GetTimerStateUseCase(get()) }
    factory { StartTimerUseCase(get()) }
    factory { StopTimerUseCase(get()) }
    factory { ChangePlayerSong(get()) }
    factory { UnlockSongUseCase(get()) }

    factory { PlayPreview(get()) }
    factory { StopPreview(get()) }
    factory { GetFilterStateUseCase(get()) }
    factory { UpdateLastFiltersUnlockTimeUseCase(get()) }

    // Registered like the others as a factory. Any setup it triggers runs again each time it is
    // injected, so callers should not resolve it repeatedly.
    factory { StartPlayerUseCase(get()) }
}
