/*
 * Registers the app state view model and its dependencies with Koin. The view model receives a
 * bundle of six use cases, built as an anonymous object whose properties are each resolved once
 * when the bundle is created. GetPremiumStateUseCase is registered here as a factory over the
 * payments repository. The other five use cases come from other modules, and Koin fails at runtime
 * if any of them is not registered.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import pl.weldevo.alarmclock.unicorn.android.core.database.IPaymentsRepo
import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.GetBackgroundStyleUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.GetPremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases.GetEarnedCrownsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.GetLocalPremiumStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.UpdatePremiumStatusUseCase

val appStateModule = module {
    // The single get() resolves the use-case bundle registered below.
    viewModel { AppStateViewModel(get()) }

    factory<IAppStateViewModeLUseCases> {
        object : IAppStateViewModeLUseCases {
            override val getPremiumStateUseCase: GetPremiumStateUseCase = get()
            override val getLocalPremiumStatusUseCase: GetLocalPremiumStatusUseCase = get()
            override val getPremiumButtonStatus: GetPremiumButtonStatusUseCase = get()
            override val getEarnedCrowns: GetEarnedCrownsUseCase = get()
            override val updatePremiumStatusUseCase: UpdatePremiumStatusUseCase = get()
            override val getBackgroundStyleUseCase: GetBackgroundStyleUseCase = get()
        }
    }

    // A new instance is built on each request and wraps the repository's premium flow.
    factory {
        GetPremiumStateUseCase(
            paymentsRepo = get<IPaymentsRepo>(),
        )
    }
}
