/*
 * Drives the premium screen by mapping the earned-crowns flow into PremiumScreenState and, on
 * creation, calling the premium-button use case with false.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.PremiumScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.SetPremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases.GetEarnedCrownsUseCase

class PremiumViewModel(
    getEarnedCrowns: GetEarnedCrownsUseCase,
    private val setPremiumButtonStatusUseCase: SetPremiumButtonStatusUseCase,
    appStateUsecases: IAppStateViewModeLUseCases,
): AppStateViewModel(appStateUsecases) {

    /**
     * Crowns are converted with toInt. The upstream stops five seconds after the last subscriber
     * leaves, and a default PremiumScreenState is shown before the first value.
     */
    val viewState: StateFlow<PremiumScreenState> = getEarnedCrowns().map {
        PremiumScreenState(it.toInt())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = PremiumScreenState()
    )

    /**
     * Runs once per instance during construction, after viewState is declared but before anything
     * can collect it.
     */
    init {
        deactivatePremiumIcon()
    }

    private fun deactivatePremiumIcon() {
        setPremiumButtonStatusUseCase(false)
    }
}
