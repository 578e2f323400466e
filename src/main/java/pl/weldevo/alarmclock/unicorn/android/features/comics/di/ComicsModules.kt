/*
 * Registers the comics feature with Koin in three modules, which comicsModules lists together. The
 * core module holds singletons for the HTTP service, the DAO, the local data source and the
 * repository. The second module holds the use cases, and the third holds the two screens' view
 * models. Each get() is resolved from the type of the constructor parameter in its position. A
 * requested type that no loaded module defines fails when Koin first tries to resolve it.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.di

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ComicsDaoImpl
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IComicsDao
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource.ComicsLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource.IComicsLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource.ComicsApiService
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource.ComicsApiServiceImpl
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.repository.ComicsRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.IComicsRepository
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.GetComicsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.GetLastVisibleComicUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.SaveLastVisibleComicUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.UnlockComicUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.ComicsDetailsScreenViewModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.ComicsMainScreenViewModel

val comicsCoreModule: Module = module {
    // The comics service has its own client, like the lullabies and plushies services.
    single<ComicsApiService> {
        // The client is built once, inside the single, so every consumer of ComicsApiService
        // shares the same instance.
        ComicsApiServiceImpl(
            HttpClient(Android) {
                install(ContentNegotiation) {
                    // ignoreUnknownKeys lets a response carry fields that the remote models do not
                    // declare; without it, decoding such a response throws.
                    json(Json { ignoreUnknownKeys = true })
                }
            }
        )
    }
    // These are singletons, so the DAO and the local data source are created once and shared by
    // everything that depends on them.
    single<IComicsDao> { ComicsDaoImpl(get()) }
    single<IComicsLocalDataSource> { ComicsLocalDataSourceImpl(get()) }
    // Context is named explicitly for the first argument; the other four are inferred from the
    // constructor's parameter types.
    single<IComicsRepository> { ComicsRepositoryImpl(get<Context>(), get(), get(), get(), get()) }
}

val comicsUseCasesModule: Module = module {
    // factory builds a new use case on every injection instead of keeping one.
    factory { GetComicsUseCase(get()) }
    factory { GetLastVisibleComicUseCase(get()) }
    factory { SaveLastVisibleComicUseCase(get()) }
    factory { UnlockComicUseCase(get()) }
}

val comicsViewModelsModule: Module = module {
    // viewModel ties each instance to its ViewModelStoreOwner, so the same view model survives
    // recomposition and configuration changes.
    viewModel { ComicsMainScreenViewModel(get(), get(), get()) }
    viewModel { ComicsDetailsScreenViewModel(get(), get(), get(), get()) }
}

/**
 * This is a getter, so each read builds a new list that holds the same three module objects.
 */
val comicsModules: List<Module>
    get() = listOf(comicsCoreModule, comicsUseCasesModule, comicsViewModelsModule)
