/*
 * Declares the Koin dependency graph for the audio player feature in two modules, then joins them
 * with a third into the single list the app loads. The core module holds the long-lived pieces:
 * the player, the repository, the lullaby local data source and the DAO, each bound to its
 * interface as a singleton. The use-case module builds a fresh use case on each request, wiring
 * each one to those singletons through get(). Since neither module is created at start, nothing is
 * built until the first injection asks for it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ILullabiesDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.LullabiesDaoImpl
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource.ILullabyLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource.LullabyLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.repository.AudioPlayerRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.GetFilterStateUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.StartPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.UpdateLastFiltersUnlockTimeUseCase
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.AudioPlayerImpl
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
 * With createdAtStart = false, each single below is built on its first resolution, not when Koin
 * starts, so a constructor failure shows up at that first request.
 */
val audioCoreModule = module(createdAtStart = false) {
    // One AudioPlayerImpl per Koin container, so every use case that asks for IAudioPlayer drives
    // the same player instance and sees the same state.
    single<IAudioPlayer> { AudioPlayerImpl(get()) }
    // Each of the three get() calls is resolved by the matching constructor parameter type, so all
    // three types must be bound in a module loaded with this one.
    single<IAudioPlayerRepository> {
        AudioPlayerRepositoryImpl(
            get(),
            get(),
            get(),
        )
    }
    single<ILullabyLocalDataSource> { LullabyLocalDataSourceImpl(get()) }
    // Registered under ILullabiesDao only; a request for LullabiesDaoImpl by its concrete type
    // finds no binding here.
    single<ILullabiesDao> { LullabiesDaoImpl(get()) }
}

val playerUseCasesModule = module(createdAtStart = false) {
    // factory builds a new use case on every injection; none of them is shared or cached.
    // Each get() is resolved when the use case is requested. A missing binding throws then, not
    // when the module loads.
    factory(definition = PlayUseCaseFactory)
    factory { GetPlayerStateUseCase(get()) }
    factory { SetPlaylistUseCase(get()) }
    factory { PauseUseCase(get()) }
    factory { PlayNextSong(get()) }
    factory { PlayPrevSong(get()) }
    factory { SeekToPosition(get()) }
    factory { ChangeLoopModeUseCase(get()) }
    // The explicit type argument pins this lookup to the IAudioPlayer singleton above; the other
    // get() calls take their type from the constructor parameter instead.
    factory { ChangeShuffleModeUseCase(get<IAudioPlayer>()) }
    factory(definition = UpdateListUseCaseFactory)

    factory(definition = GetPlaylistUseCaseFactory)

    factory(definition = GetTimerStateUseCaseFactory)
    factory(definition = StartTimerUseCaseFactory)
    factory(definition = StopTimerUseCaseFactory)
    factory { ChangePlayerSong(get()) }
    factory(definition = UnlockSongUseCaseFactory)

    factory { PlayPreview(get()) }
    factory { StopPreview(get()) }
    factory { GetFilterStateUseCase(get()) }
    factory { UpdateLastFiltersUnlockTimeUseCase(get()) }

    factory(definition = StartPlayerUseCaseFactory)
}

/**
 * A getter, so each read builds a new list, though it holds the same top-level module instances
 * every time.
 */
val audioModules: List<Module>
    get() = listOf(audioCoreModule, playerViewModelsModule, playerUseCasesModule)
