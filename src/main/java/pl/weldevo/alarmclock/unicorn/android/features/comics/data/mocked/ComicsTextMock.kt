package pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked

import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.ComicText

/**
 * Two sample speech bubbles for the previews.
 */
val comicsTextMock = listOf(
    ComicText(text_en = "Good morning, unicorn!", text_pl = "Dzień dobry, jednorożcu!"),
    ComicText(text_en = "Time to get up!", text_pl = "Czas wstawać!"),
)
