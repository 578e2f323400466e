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
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.AudioPlayerImpl

/**
 * createdAtStart = false means none of these singletons is built when Koin starts; each is created
 * on its first lookup and then shared for the container's lifetime.
 */
val audioCoreModule = module(createdAtStart = false) {
    single<IAudioPlayer> { AudioPlayerImpl(get()) }
    // The three get() calls are resolved by the constructor's parameter types, so each of those
    // types needs exactly one definition in the loaded modules.
    single<IAudioPlayerRepository> {
        AudioPlayerRepositoryImpl(
            get(),
            get(),
            get(),
        )
    }
    single<ILullabyLocalDataSource> { LullabyLocalDataSourceImpl(get()) }
    single<ILullabiesDao> { LullabiesDaoImpl(get()) }
}

/**
 * Empty for now, yet still part of audioModules, so definitions placed here load together with the
 * rest.
 */
val playerViewModelsModule = module(createdAtStart = false) {
}

val playerUseCasesModule = module(createdAtStart = false) {
    // factory builds a new use case on every injection; none of them is shared or cached.
    factory(definition = PlayUseCaseFactory)
    factory(definition = UpdateListUseCaseFactory)
    factory(definition = GetPlaylistUseCaseFactory)
    factory(definition = GetTimerStateUseCaseFactory)
    factory(definition = StartTimerUseCaseFactory)
    factory(definition = StopTimerUseCaseFactory)
}

/**
 * A getter returns a fresh list on each access; the modules inside are the same instances every
 * time.
 */
val audioModules: List<Module>
    get() = listOf(audioCoreModule, playerViewModelsModule, playerUseCasesModule)
