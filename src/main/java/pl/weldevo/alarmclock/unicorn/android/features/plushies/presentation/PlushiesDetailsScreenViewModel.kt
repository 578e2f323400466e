/*
 * Builds the detail screen's state by combining the plush list, the active plush and the shared
 * app state into one StateFlow. It also exposes actions to unlock a plush or make it active. The
 * combine lambda copies the premium flags into two fields. Those fields also seed the Loading
 * value, which is read once at construction while both are still false.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetActivePlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetPlushiesUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.SetActivePlushUseCase
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.UnlockPlushUseCase

class PlushiesDetailsScreenViewModel(
    getPlushiesUseCase: GetPlushiesUseCase,
    getActivePlushUseCase: GetActivePlushUseCase,
    val setActivePlushUseCase: SetActivePlushUseCase,
    private val unlockPlushUseCase: UnlockPlushUseCase,
    appStateUsecases: IAppStateViewModeLUseCases,
) : AppStateViewModel(appStateUsecases) {

    private var isPremium: Boolean = false
    private var isPremiumButtonActive: Boolean = false

    /**
     * No Success is emitted until each of the three flows has emitted at least once; until then
     * collectors see Loading. The upstream stays collected for 5 seconds after the last collector
     * leaves.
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
                // With premium, every plush gets paid = false. isActive is true for each plush
                // whose id equals the active plush's id; for example, with ids 1, 2, 3 and active
                // id 2, only plush 2 is marked.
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
            initialValue = PlushiesScreenUIState.Loading(
                isPremium = isPremium,
                isPremiumButtonActive = isPremiumButtonActive,
            ),
        )

    fun unlockPlush(plush: PlushModel) {
        viewModelScope.launch {
            unlockPlushUseCase(plush.id)
        }
    }

    fun setActivePlush(plush: PlushModel, afterDelay: () -> Unit) {
        viewModelScope.launch {
            setActivePlushUseCase(plush.id)
            // The callback runs 200 ms after the use-case call returns; if viewModelScope is
            // cancelled before then, it never runs.
            delay(200)
            afterDelay()
        }
    }
}
