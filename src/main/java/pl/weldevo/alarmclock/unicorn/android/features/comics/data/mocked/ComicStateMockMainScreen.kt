package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.ComicsMainScreenUIState

/**
 * unlockedCount is set on its own and is not derived from the sample list's unlocked entries.
 */
val comicStateMockMainScreen = ComicsMainScreenUIState.Success(
    comics = comicsListMock(),
    unlockedCount = 12,
    isNextUnlocked = false,
    canShowFullPageAd = false
)
