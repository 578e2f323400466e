package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components.ComicBlurredImage

/**
 * One item per comic the user can read, so an item's index is the comic's place in the reader;
 * while some comics are still locked, users without premium get the unlock card after them.
 */
fun LazyListScope.comicsListContent(
    uiState: ComicsDetailScreenUIState,
    isConnectionAvailable: MutableState<ConnectionState>,
    unlockNewComicOnPressed: () -> Unit,
    openPremiumScreen: () -> Unit,
) {
    // Loading and error states add no items.
    if (uiState !is ComicsDetailScreenUIState.Success) return
    // Built once per call and shared by every comic item.
    val comicItemContent = ComicItemContent(uiState)
    items(uiState.unlockedComics.size) { index -> comicItemContent(this, index) }
    // Unlocking shows an ad, which needs the network.
    if (!uiState.isPremium && uiState.unlockedComics.size < uiState.comics.size &&
        isConnectionAvailable.value == ConnectionState.Available
    ) {
        item { ComicBlurredImage(unlockNewComicOnPressed, openPremiumScreen) }
    }
}

/**
 * Writing the state recomposes its readers, so the unlock card appears once the network is back.
 */
fun retryNetworkCheck(
    connectionState: MutableState<ConnectionState>,
    networkStateProvider: NetworkStateProvider,
) {
    connectionState.value = networkStateProvider.isNetworkAvailable()
}
