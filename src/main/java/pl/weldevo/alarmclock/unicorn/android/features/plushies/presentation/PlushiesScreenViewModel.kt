/*
 * Produces the plush list screen's state by combining the plush list, the active plush and the app
 * state into one StateFlow; it has no actions of its own. Each app-state emission updates the two
 * premium fields before Success is built. Loading is built from their starting values, so it
 * always reports false for both flags.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetActivePlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetPlushiesUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.SetActivePlushUseCase

class PlushiesScreenViewModel(
    getPlushiesUseCase: GetPlushiesUseCase,
    getActivePlushUseCase: GetActivePlushUseCase,
    val setActivePlushUseCase: SetActivePlushUseCase,
    appStateUsecases: IAppStateViewModeLUseCases,
) : AppStateViewModel(appStateUsecases) {

    private var isPremium: Boolean = false
    private var isPremiumButtonActive: Boolean = false

    /**
     * Collectors get Loading until all three sources have emitted at least once. The combined
     * upstream keeps running for 5 seconds after the last subscriber stops, so a brief gap in
     * collection does not restart it.
     */
    val viewState: StateFlow<PlushiesScreenUIState> = combine(
        getPlushiesUseCase(),
        getActivePlushUseCase(),
        appViewState,
    ) { plushies, activePlush, appState ->
        isPremium = appState.isPremium
        isPremiumButtonActive = appState.isPremiumButtonActive
        PlushiesScreenUIState.Success(
            plushies =
                plushies.map {
                    // When premium, no plush is shown as paid. The sort is stable, so plushies
                    // with equal sortOrder keep their incoming order.
                    it.copy(
                        paid = if (isPremium) false else it.paid,
                        isActive = it.id == activePlush.id,
                    )
                }
                    .sortedBy { it.sortOrder },
            isPremium = isPremium,
            isPremiumButtonActive = isPremiumButtonActive,
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue =
                PlushiesScreenUIState.Loading(
                    isPremium = isPremium,
                    isPremiumButtonActive = isPremiumButtonActive,
                ),
        )
}
