/*
 * Koin bindings for the home feature: one shared repository, a view model whose five constructor
 * dependencies are resolved by type, and a new use-case instance per request.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.UnicornRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.viewmodels.HomeViewModel
import pl.weldevo.alarmclock.unicorn.android.features.home.usecase.GenerateNewUnicornDialogIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.home.usecase.GetUnicornDialogIdUseCase

val homeModule = module {
    single { UnicornRepositoryImpl() }
    viewModel {
        HomeViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Both use cases take the same singleton repository, so ids generated here reach the flow the
    // other use case reads.
    factory { GenerateNewUnicornDialogIdUseCase(get<UnicornRepositoryImpl>()) }
    factory { GetUnicornDialogIdUseCase(get<UnicornRepositoryImpl>()) }
}
