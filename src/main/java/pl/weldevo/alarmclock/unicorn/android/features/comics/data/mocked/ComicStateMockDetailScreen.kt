package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.ComicsDetailScreenUIState

/**
 * Success state over the shared sample list, for a user without premium.
 */
val comicStateMockDetailScreen = ComicsDetailScreenUIState.Success(
    comics = comicsListMock(), isPremium = false, isPremiumButtonActive = false
)
