/*
 * Koin definitions for the plushies feature, building its stack from storage up to the screens.
 * Single instances hold the HTTP-backed API service, a DAO over AlarmClockDatabase, a local data
 * source on that DAO, and a repository built from the Android Context and that local data source.
 * Use cases wrap the repository and are in turn injected into the view models. The
 * AlarmClockDatabase, the Context, the settings and premium repositories and appStateUsecases must
 * be bound by modules loaded alongside plushiesModules.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.di

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IPlushDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.PlushDaoImpl
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource.IPlushiesLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource.PlushiesLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.remotedatasource.IPlushiesApiService
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.remotedatasource.PlushiesApiServiceImpl
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.repository.PlushiesRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetActivePlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetPlushiesUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.SetActivePlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.UnlockPlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesDetailsScreenViewModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesScreenViewModel

val plushiesCoreModule = module {

    single<IPlushiesApiService> {
        PlushiesApiServiceImpl(
            client = HttpClient(Android) {
                install(ContentNegotiation) {
                    // ignoreUnknownKeys stops decoding from failing when a response carries fields
                    // the target classes do not declare.
                    json(Json { ignoreUnknownKeys = true })
                }
            }
        )
    }

    single<IPlushiesLocalDataSource> {
        PlushiesLocalDataSourceImpl(get<IPlushDao>())
    }

    // Declared after its consumer above, which works because Koin resolves definitions when they
    // are first requested, not in declaration order.
    single<IPlushDao> { PlushDaoImpl(get<AlarmClockDatabase>()) }

    // The repository receives only the local data source, not the API service.
    single<IPlushiesRepository> {
        PlushiesRepositoryImpl(
            get<Context>(),
            get<IPlushiesLocalDataSource>()
        )
    }
}

val plushiesViewModelsModule = module {
    // Factory gives each injection site a fresh view model; appStateUsecases is resolved
    // from a module outside this list.
    factory {
        PlushiesScreenViewModel(
            getPlushiesUseCase = get(),
            getActivePlushUseCase = get(),
            setActivePlushUseCase = get(),
            appStateUsecases = get(),
        )
    }

    factory {
        PlushiesDetailsScreenViewModel(
            getPlushiesUseCase = get(),
            getActivePlushUseCase = get(),
            setActivePlushUseCase = get(),
            unlockPlushUseCase = get(),
            appStateUsecases = get()
        )
    }
}

val plushiesUsecasesModule = module {

    // Each request builds a new use case, but every one receives the same single repository.
    factory { GetPlushiesUseCase(plushiesRepositoryImpl = get()) }

    factory { SetActivePlushUseCase(plushiesRepositoryImpl = get()) }

    factory { GetActivePlushUseCase(plushiesRepositoryImpl = get()) }

    factory {
        UnlockPlushUseCase(
            plushiesRepositoryImpl = get(),
            settingsRepositoryImpl = get(),
            premiumRepositoryImpl = get<IPremiumRepository>()
        )
    }
}

/**
 * The getter builds a new list on each access, but it always holds the same three module
 * instances.
 */
val plushiesModules: List<Module>
    get() = listOf(plushiesCoreModule, plushiesViewModelsModule, plushiesUsecasesModule)
