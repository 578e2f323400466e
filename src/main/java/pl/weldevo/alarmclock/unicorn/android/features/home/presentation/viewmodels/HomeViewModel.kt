package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates.HomeScreenState
import pl.weldevo.alarmclock.unicorn.android.features.home.usecase.GenerateNewUnicornDialogIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.home.usecase.GetUnicornDialogIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IMoreAppsRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases.GetActivePlushUseCase

class HomeViewModel(
    private val generateNewUnicornDialogIdUseCase: GenerateNewUnicornDialogIdUseCase,
    getUnicornDialogIdUseCase: GetUnicornDialogIdUseCase,
    val getActivePlushUseCase: GetActivePlushUseCase,
    appStateUsecases: IAppStateViewModeLUseCases,
    val moreAppsRepository: IMoreAppsRepository
) : AppStateViewModel(
    appStateUsecases
) {
    private var isPremium: Boolean = false
    private var isPremiumButtonActive: Boolean = false
    private val unicornDialogOpened = MutableStateFlow(false)
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Emits only after each of the four flows has produced at least one value; until then the
     * Loading state is shown.
     */
    val viewState = combine(
        getUnicornDialogIdUseCase.invoke(),
        unicornDialogOpened,
        getActivePlushUseCase.invoke(),
        appViewState
    ) { unicornDialogId, unicornDialogOpened, plushy, appState ->
        isPremium = appState.isPremium
        // The flags are cached so later reads of isPremium reuse the latest app state.
        isPremiumButtonActive = appState.isPremiumButtonActive
        HomeScreenState.Success(
            unicornDialogId = unicornDialogId,
            unicornDialogOpened = unicornDialogOpened,
            activePlush = plushy,
            isPremium = appState.isPremium,
            isPremiumButtonActive = appState.isPremiumButtonActive,
            appsCollectionItem = moreAppsRepository.getMoreApps()[0]

        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = HomeScreenState.Loading(isPremium = isPremium, isPremiumButtonActive = isPremiumButtonActive)
        )

    /**
     * Does nothing while the state is Loading; the callback runs only when a dialog id exists.
     */
    fun openUnicornDialogIfPossible(onShowDialogCallback: () -> Unit = {}) {
        if (viewState.value is HomeScreenState.Success) {
            generateNewUnicornDialogIdUseCase()
            val closeAfterMilis = CLOSE_UNICORN_DIALOG_AFTER_MILLIS
            // This may still hold the id from before the call above if the new one has not been
            // emitted yet.
            val unicornDialogId = (viewState.value as HomeScreenState.Success).unicornDialogId
            unicornDialogId?.let {
                unicornDialogOpened.value = true
                onShowDialogCallback()
                // Runs outside viewModelScope, so the pending close is not cancelled when the view
                // model is cleared.
                coroutineScope.launch {
                    delay(closeAfterMilis)
                    //Zamknięcie po upływnie czasu o ile nie został wygenerowany kolejny dialog
                    if(unicornDialogId == (viewState.value as HomeScreenState.Success).unicornDialogId) {
                        unicornDialogOpened.value = false
                    }
                }
            }
        }
    }

    fun closeUnicornDialog() {
        unicornDialogOpened.value = false
    }

}
