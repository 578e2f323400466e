package pl.weldevo.alarmclock.unicorn.android.features.comics.data.models

import kotlinx.serialization.Serializable

/**
 * One speech bubble of a comic in each language; getComicTextByLang finds a language's text by the
 * code in the property name.
 */
@Serializable
data class ComicText(
    val text_en: String,
    val text_pl: String = text_en
)
