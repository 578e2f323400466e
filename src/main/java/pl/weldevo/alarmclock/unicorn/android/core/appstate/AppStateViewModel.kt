/*
 * Merges five use-case flows into one AppState stream for the UI, and grants premium once enough
 * crowns are earned. The combined flow runs in viewModelScope only while it is collected, and for
 * five seconds after the last collector leaves. Until every source has emitted, it shows a
 * placeholder: not premium, button inactive, zero crowns, night background. openRewardDialog is
 * separate Compose state that the combine block sets, while claimPremium writes the premium flag
 * directly.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle

open class AppStateViewModel(
    val usecases: IAppStateViewModeLUseCases,
) :
    ViewModel() {
    val openRewardDialog: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Premium counts if either the payments flag or the local flag is true. For example, 100
     * crowns with both flags false triggers the update, while 99 crowns does not.
     */
    val appViewState: StateFlow<AppState> = combine(
        usecases.getPremiumStateUseCase.invoke(),
        usecases.getLocalPremiumStatusUseCase.invoke(),
        usecases.getPremiumButtonStatus.invoke(),
        usecases.getEarnedCrowns.invoke(),
        usecases.getBackgroundStyleUseCase.invoke(),
    ) { premium, localPremium, premiumButtonActive, earnedCrowns, backgroundStyle ->
        val isPremium = premium || localPremium
        // Enough earned crowns unlock premium and show the reward dialog
        if (earnedCrowns > 99 && !isPremium) {
            usecases.updatePremiumStatusUseCase.invoke(true)
            // This is set inside the flow, so it can only fire while appViewState is being
            // collected.
            openRewardDialog.value = true
        }
        AppState(isPremium, premiumButtonActive, earnedCrowns, backgroundStyle)
    }.stateIn(
        viewModelScope ,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AppState(
            isPremium = false,
            isPremiumButtonActive = false,
            earnedCrowns = 0,
            backgroundStyle = BackgroundStyle.night
        )
    )

    /**
     * The write is launched in viewModelScope and is not awaited, so it is cancelled if the view
     * model is cleared first.
     */
    fun claimPremium(newState: Boolean) {
        viewModelScope.launch {
            usecases.updatePremiumStatusUseCase.invoke(newState)
        }
    }
}
