/*
 * Builds a new list of six sample comics on every call, and the detail and main screen mock states
 * use it. Their three leading numbers run 0 to 5, 0 to 5 and 1 to 6, and each entry's four image
 * paths point at the matching numbered webp file under English and Polish folders.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

/**
 * Only the last entry is locked, so five of the six are unlocked; the second and fifth have empty
 * texts, which gives samples both with and without text.
 */
fun comicsListMock() = listOf(
    ComicModel(
        0,0,1,
        ComicModel.ComicImage.LocalImage("comics/en/1.webp",
            "comics/en/1.webp", "comics/pl/1.webp", "comics/pl/1.webp"), texts = comicsTextMock, isLocked = false
    ),
    ComicModel(
        1,1,2,
        ComicModel.ComicImage.LocalImage("comics/en/2.webp",
            "comics/en/2.webp", "comics/pl/2.webp", "comics/pl/2.webp"), texts = emptyList(), isLocked = false
    ),
    ComicModel(
        2,2,3,
        ComicModel.ComicImage.LocalImage("comics/en/3.webp",
            "comics/en/3.webp", "comics/pl/3.webp", "comics/pl/3.webp"), texts = comicsTextMock, isLocked = false
    ),
    ComicModel(
        3,3,4,
        ComicModel.ComicImage.LocalImage("comics/en/4.webp",
            "comics/en/4.webp", "comics/pl/4.webp", "comics/pl/4.webp"), texts = comicsTextMock, isLocked = false
    ),
    ComicModel(
        4,4,5,
        ComicModel.ComicImage.LocalImage("comics/en/5.webp",
            "comics/en/5.webp", "comics/pl/5.webp", "comics/pl/5.webp"), texts = emptyList(), isLocked = false
    ),
    ComicModel(
        5,5,6,
        ComicModel.ComicImage.LocalImage("comics/en/6.webp",
            "comics/en/6.webp", "comics/pl/6.webp", "comics/pl/6.webp"), texts = comicsTextMock, isLocked = true
    ),
)
