/*
 * Merges the comics flow with the inherited app state into one screen state, and passes unlock and
 * position-saving requests on to the use cases. The premium flags are copied into fields on each
 * merge.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import android.content.ContentValues.TAG
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.GetComicsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.SaveLastVisibleComicUseCase
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases.UnlockComicUseCase

class ComicsDetailsScreenViewModel(
    private val getComicsUseCase: GetComicsUseCase,
    private val unlockComicUseCase: UnlockComicUseCase,
    private val saveLastVisibleComicUseCase: SaveLastVisibleComicUseCase,
    appStateUsecases: IAppStateViewModeLUseCases
) : AppStateViewModel(appStateUsecases) {

    /**
     * Both flags start false and are overwritten on each combine emission. The Loading initial
     * value reads them before any emission, so it always shows false.
     */
    private var isPremium = false
    private var isPremiumButtonActive = false

    /**
     * combine emits only once both flows have a value, then again on each new value from either,
     * so collectors see Loading until then. WhileSubscribed(5000) keeps the upstream alive for
     * five seconds after the last collector leaves.
     */
    val viewState: StateFlow<ComicsDetailScreenUIState> = combine(
        getComicsUseCase(),
        appViewState
    ) { comics, state ->
        isPremium = state.isPremium
        isPremiumButtonActive = state.isPremiumButtonActive
        ComicsDetailScreenUIState.Success(
            comics = comics,
            isPremium = isPremium,
            isPremiumButtonActive = isPremiumButtonActive
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ComicsDetailScreenUIState.Loading(
            isPremium = isPremium,
            isPremiumButtonActive = isPremiumButtonActive
        )
    )

    fun unlockComic() {
        Log.d(TAG, "Comics Debug: detail view model -> " + " unlockComic")
        // Launched in viewModelScope so the call is cancelled when the ViewModel is cleared. The
        // screen sees a change only if the comics flow emits again.
        viewModelScope.launch {
            unlockComicUseCase()
        }
    }

    /**
     * A rewarded ad that paid out unlocks the next comics and plays the unlock sound.
     */
    fun onRewardedAdReward(isRewarded: Boolean, player: IEffectsSoundPlayer) =
        ComicUnlockToggleAction(this, player)(isRewarded)

    fun saveLastVisibleComic(position: Int) {
        Log.d(
            TAG,
            "Comics Debug details View model -> saveLastVisibleComic: $position"
        )
        // Runs on the caller's thread with no coroutine, since the use case is not a suspend
        // function.
        saveLastVisibleComicUseCase.invoke(position)
    }
}
