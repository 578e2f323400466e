package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

/** DisposableEffect for saving the last visible comic number when the screen is disposed */
internal class SaveLastVisibleComicOnDispose(
    private val listState: LazyListState,
    private val saveLastVisibleComic: (Int) -> Unit,
) : DisposableEffectResult {

  override fun dispose() {
    // The first visible index is zero-based, so one is added to store a one-based number: index 0
    // saves 1, index 4 saves 5.
    val lastVisibleComic = listState.firstVisibleItemIndex + 1
    saveLastVisibleComic(lastVisibleComic)
  }
}
