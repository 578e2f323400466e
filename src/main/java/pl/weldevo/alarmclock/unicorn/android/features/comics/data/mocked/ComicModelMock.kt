/*
 * Holds one unlocked sample comic with numbers 1, 1, 1, English and Polish asset paths, and the
 * shared sample texts.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

val comicModelMock =
    ComicModel(1,1,1,
        ComicModel.ComicImage.LocalImage("comics/en/1.webp",
            "comics/en/1.webp", "comics/pl/1.webp", "comics/pl/1.webp"), texts = comicsTextMock, isLocked = false
    )
