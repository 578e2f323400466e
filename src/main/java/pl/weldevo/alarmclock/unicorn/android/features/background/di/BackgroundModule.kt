/*
 * Wires the background feature: one shared repository, use cases built for each injection, and a
 * screen-scoped view model.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.features.background.data.repository.BackgroundRepository
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.viewmodels.BackgroundViewModel
import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.GetBackgroundStyleUseCase
import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.SetNextBackgroundStyleUseCase

/**
 * One repository, so every screen draws the same style.
 */
val backgroundModule: Module = module {
    // Registered under its class only, so injection points must ask for BackgroundRepository
    // itself, not its interface.
    single { BackgroundRepository() }
    // Factories, so each view model gets fresh use cases over the one repository.
    factory { GetBackgroundStyleUseCase(get()) }
    factory { SetNextBackgroundStyleUseCase(get()) }
    // Takes two dependencies, resolved by type, and is kept per screen owner.
    viewModel { BackgroundViewModel(get(), get()) }
}
