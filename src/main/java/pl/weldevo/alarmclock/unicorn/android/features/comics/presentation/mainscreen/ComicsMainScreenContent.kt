/*
 * Builds the comics main screen's grid content and the text of its two buttons. comicsGridContent
 * adds the top picture in every state, but adds the comic cells and the teaser only in Success.
 * continueReadingButtonContent and retryButtonContent return composable lambdas for a button's
 * BoxScope. Both render through ButtonText, so the two labels share one text style.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components.ComicBlurredImageMainScreen
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components.ComicsGridItem
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components.TopImage
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The grid: the welcome picture across both columns, one cell per comic the user can read (its
 * index opens the reader there), then the locked teaser for users without premium.
 */
fun LazyGridScope.comicsGridContent(
    uiState: ComicsMainScreenUIState,
    navigateToComicDetails: (Int) -> Unit,
) {
    // This is added before the state check, so the picture also shows while loading or on error;
    // its span covers every column of the line, whatever the column count.
    item(span = { GridItemSpan(maxLineSpan) }) { TopImage() }
    // Any state other than Success ends the grid after the top picture.
    if (uiState !is ComicsMainScreenUIState.Success) return
    // The index counts within unlockedComics from 0, so the third cell calls
    // navigateToComicDetails(2).
    itemsIndexed(uiState.unlockedComics) { index, comic ->
        ComicsGridItem(
            comic = comic,
            onPressedCallback = { navigateToComicDetails(index) },
            locale = Locale.current
        )
    }
    // For example, 3 readable comics out of 10 without premium shows the teaser; 10 out of 10, or
    // premium, leaves it out.
    if (!uiState.isPremium && uiState.unlockedComics.size < uiState.comics.size) {
        // A full-width item that does not fit on the current line moves to a new line, so the
        // teaser always starts below the last cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ComicBlurredImageMainScreen(evenLen = uiState.isUnlockedComicsLenEven)
        }
    }
}

/**
 * "Start reading" before the first comic was left, "continue reading" after.
 */
fun continueReadingButtonContent(uiState: ComicsMainScreenUIState.Success): @Composable BoxScope.() -> Unit = {
    ButtonText(stringResource(if (uiState.lastSeenComic > 1) R.string.continue_reading_104 else R.string.start_reading))
}

/**
 * Its label is the offline message itself, drawn with the same style as the reading button.
 */
fun retryButtonContent(): @Composable BoxScope.() -> Unit = {
    ButtonText(stringResource(R.string.looks_like_you_re_offline_please_check_your_internet_connection))
}

/**
 * The text fills the width and is centred, so a label of any length stays centred in the button;
 * it is 18 sp, bold, in the main colour.
 */
@Composable
private fun ButtonText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 16.dp),
        style = TextStyle(
            color = AppColors.mainColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.W700,
            fontFamily = baloo2Family,
            textAlign = TextAlign.Center
        )
    )
}
