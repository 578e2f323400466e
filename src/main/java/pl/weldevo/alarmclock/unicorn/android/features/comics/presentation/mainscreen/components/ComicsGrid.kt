/*
 * Lays out the comics from a success UI state as a vertical grid of rows holding two comics each.
 * Each comic is drawn by ComicsGridItem, which receives the shared locale and a tap handler that
 * passes that comic to the caller.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.ComicsMainScreenUIState

/**
 * The default onPressedCallback does nothing, so taps are ignored unless a handler is supplied.
 */
@Deprecated("Old version of comics grid on main screen")
@Composable
fun ComicsGrid(
    uiState: ComicsMainScreenUIState.Success,
    onPressedCallback: (ComicModel) -> Unit = {},
    locale: Locale
) {
    // Only the bottom corners are rounded, so the top edge stays square.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {
                // Two comics per row
                uiState.comics.chunked(2).forEach {
                    // chunked never yields an empty chunk, so first() always has an element. An
                    // empty comics list produces no rows and no log lines.
                    Log.d(TAG, "ComicsGrid: ${it.first().id}")
                    // With an odd count, the last row holds one comic; with weight(1f), that comic
                    // takes the full row width. For example, 5 comics give rows of 2, 2 and 1.
                    Row(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(horizontal = 6.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each item gets a no-argument lambda that captures its own comic.
                        it.forEach { comic ->
                            ComicsGridItem(
                                modifier = Modifier.weight(1f),
                                comic = comic,
                                onPressedCallback = {
                                    onPressedCallback(comic)
                                },
                                locale = locale
                            )
                        }
                    }
                }
    }
}
