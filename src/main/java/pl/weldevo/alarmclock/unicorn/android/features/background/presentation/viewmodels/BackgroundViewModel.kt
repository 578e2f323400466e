/*
 * Exposes the current background style as UI state and passes requests to move to the next style.
 * Styles from the get use case are wrapped in BackgroundState and shared as a StateFlow tied to
 * the view model's scope.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.uistates.BackgroundState
import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.GetBackgroundStyleUseCase
import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.SetNextBackgroundStyleUseCase

class BackgroundViewModel(
    getBackgroundStyleUseCase: GetBackgroundStyleUseCase,
    private val setNextBackgroundStyleUseCase: SetNextBackgroundStyleUseCase,
) : ViewModel() {

    /**
     * Until the first style arrives, collectors see the default night state. The upstream keeps
     * running for five seconds after the last collector leaves, so a quick screen rotation does
     * not restart it.
     */
    val viewState: StateFlow<BackgroundState> = getBackgroundStyleUseCase()
        .map { BackgroundState(style = it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = BackgroundState()
        )

    /**
     * Returns nothing, so a new style can reach the screen only through viewState.
     */
    fun setNextStyle() {
        setNextBackgroundStyleUseCase()
    }
}
