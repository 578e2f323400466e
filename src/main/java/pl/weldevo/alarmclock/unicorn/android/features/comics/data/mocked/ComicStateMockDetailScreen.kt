package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.ComicsDetailScreenUIState

/**
 * Success state over the shared sample list, with no reward and full-page ads disabled.
 */
val comicStateMockDetailScreen = ComicsDetailScreenUIState.Success(
    comics = comicsListMock(), isRewarded = false, canShowFullPageAd = false
)
