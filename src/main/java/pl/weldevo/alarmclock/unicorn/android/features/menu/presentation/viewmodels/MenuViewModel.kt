/*
 * Builds the menu screen state by mapping each app-state emission into a MenuScreenState that
 * carries the premium flag, the earned crowns converted with toInt, and the repository's more-apps
 * list.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IMoreAppsRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.MenuScreenState

class MenuViewModel(
    moreAppsRepositoryImpl: IMoreAppsRepository,
    appStateUsecases: IAppStateViewModeLUseCases
) : AppStateViewModel(appStateUsecases) {

    /**
     * getMoreApps is called again on every app-state emission. The shared upstream stays active
     * for five seconds after the last collector leaves, and collectors see a default
     * MenuScreenState until the first mapped value arrives.
     */
    val viewState: StateFlow<MenuScreenState> = appViewState.map {
        MenuScreenState(
            it.isPremium,
            it.earnedCrowns.toInt(),
            moreAppsRepositoryImpl.getMoreApps()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = MenuScreenState()
        )
}
