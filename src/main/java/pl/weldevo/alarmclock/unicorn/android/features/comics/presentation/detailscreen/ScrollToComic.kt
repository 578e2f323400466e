package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates scroll to the specified comic item.
 *
 * @param listState The LazyListState to scroll
 * @param comicId The index of the comic item to scroll to
 */
suspend fun scrollToComic(listState: LazyListState, comicId: Int) {
  // comicId is used as a zero-based list index here, not as an identifier; it suspends until the
  // animation ends.
  listState.animateScrollToItem(comicId)
}
