package pl.weldevo.alarmclock.unicorn.android.core.utils

import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.ComicText

// Returns the value of the first member whose name contains the language code.
fun getComicTextByLang(comicText: ComicText, lang: String): String? {
    // Matching is a case-insensitive substring test and takes the first hit in member order, so an
    // empty or short code can match an unrelated member.
    val dynamicType =
        comicText::class.members.firstOrNull { it.name.contains(lang, ignoreCase = true) }
    return dynamicType?.call(comicText)?.toString()
}
