/*
 * Wires the menu feature's premium, settings and more-apps dependencies into Koin. Repositories
 * and the settings DAO are singletons, view models go through Koin's viewModel scope, and use
 * cases are built fresh by factory on each request. Each get() resolves a constructor argument by
 * its expected type from all loaded modules, so the three modules here depend on one another and
 * are bundled as premiumModules.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.di

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ISettingsDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.SettingsDaoImpl
import pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository.MoreAppsRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository.PremiumRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IMoreAppsRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.MenuViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.MoreAppsViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.PremiumViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.GetPremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.SetPremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.TogglePremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases.GetEarnedCrownsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.GetLocalPremiumStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.IsPremiumActiveUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.UpdatePremiumStatusUseCase

val premiumRepository: Module = module {
    single<IPremiumRepository> { PremiumRepositoryImpl() }
    // AlarmClockDatabase is not declared in this file, so some other loaded module must provide
    // it, or creating this singleton fails when it is first injected.
    single<ISettingsDao> { SettingsDaoImpl(get<AlarmClockDatabase>()) }
    // Koin can supply Context only if androidContext was set at startup or some module declares a
    // Context.
    single<IMoreAppsRepository> { MoreAppsRepositoryImpl(get<Context>()) }
}

val premiumViewModelsModule: Module = module {
    // Argument types are inferred from each constructor, so changing a constructor's parameters
    // changes what these get() calls must resolve.
    viewModel { PremiumViewModel(get(), get(), get()) }
    viewModel { MenuViewModel(get(), get()) }
    viewModel { MoreAppsViewModel(get()) }
}

val premiumUseCasesModule: Module = module {
    // Use cases are factories, so each view model that asks for one gets its own new instance
    // rather than a shared one.
    factory { GetEarnedCrownsUseCase(get()) }
    factory { GetLocalPremiumStatusUseCase(get()) }
    factory { GetPremiumButtonStatusUseCase(get()) }
    factory { UpdatePremiumStatusUseCase(get()) }
    factory { SetPremiumButtonStatusUseCase(get()) }
    factory { TogglePremiumButtonStatusUseCase(get()) }
    factory { IsPremiumActiveUseCase(get(), get()) }
}

/**
 * The getter builds a new list on each read, but it holds the same three Module instances every
 * time.
 */
val premiumModules: List<Module>
    get() = listOf(
        premiumRepository,
        premiumViewModelsModule,
        premiumUseCasesModule
    )
