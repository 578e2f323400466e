/*
 * Builds the comics screen state by combining the comics list, the last visible comic and the
 * shared app state. Any new value from any of the three flows yields a fresh Success. Collectors
 * see Loading until all three have emitted.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.GetComicsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.GetLastVisibleComicUseCase

class ComicsMainScreenViewModel(
    private val getComicsUseCase: GetComicsUseCase,
    private val getLastVisibleComicUseCase: GetLastVisibleComicUseCase,
    appStateUsecases: IAppStateViewModeLUseCases,
) : AppStateViewModel(appStateUsecases) {

    /**
     * Still false when the initial Loading value is built, because combine has not run yet.
     */
    private var isPremium: Boolean = false
    private var isPremiumButtonActive = false
    val viewState: StateFlow<ComicsMainScreenUIState> = combine(
        getComicsUseCase(),
        getLastVisibleComicUseCase(),
        appViewState,
    ) { comics, seenComics, appViewState ->
        isPremium = appViewState.isPremium
        isPremiumButtonActive = appViewState.isPremiumButtonActive
        ComicsMainScreenUIState.Success(comics, seenComics, isPremium, isPremiumButtonActive)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ComicsMainScreenUIState.Loading(isPremium, isPremiumButtonActive),
    )
}
