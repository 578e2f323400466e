/*
 * Draws one lazy-list row from the comic at index comicId in the Success state's unlockedComics,
 * passing the current locale to ComicDetailColumnItem.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.intl.Locale

import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components.ComicDetailColumnItem

/** Renders the comic item content at a specific index */
class ComicItemContent internal constructor(private val uiState: ComicsDetailScreenUIState) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope, comicId: Int) {
    val currentLocale = Locale.current
    // Valid only while uiState is Success, since other states fail the cast, and comicId must lie
    // within unlockedComics.
    ComicDetailColumnItem(
        (uiState as ComicsDetailScreenUIState.Success).unlockedComics[comicId],
        currentLocale,
    )
  }
}
