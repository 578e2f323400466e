package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.ComicsMainScreenUIState

/**
 * lastSeenComic is set on its own and is not derived from the sample list's unlocked entries.
 */
val comicStateMockMainScreen = ComicsMainScreenUIState.Success(
    comics = comicsListMock(),
    lastSeenComic = 3,
    isPremium = false,
    isPremiumButtonActive = false
)
