/*
 * Shows a horizontally scrolling row of app tiles on a pink band. Each tile draws the item's icon,
 * loaded asynchronously, over the item's own color, and reports a tap through the callback, so the
 * caller decides what a tap does.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

@Composable
fun MoreAppsLinks(
    appsCollectionList: List<AppsCollectionItem>,
    moreAppOnClicked: (AppsCollectionItem) -> Unit,
) {
    Box(
        modifier = Modifier
            .background(AppColors.pinkBackgroundColor)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // LazyRow composes only the tiles currently in view; an empty list leaves just the padded
        // pink band.
        LazyRow {
            items(appsCollectionList) {
                // Padding comes before size, so each slot is 4+48+4 = 56 dp wide and 8+48+8 = 64
                // dp tall. Clipping before clickable and background rounds both the ripple and the
                // fill.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                        .size(48.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { moreAppOnClicked(it) }
                        .background(it.appColor),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon sits 4 dp inside the tile with a smaller 6 dp corner radius.
                    AsyncImage(
                        model = it.appIconPath,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(4.dp)
                            .clip(RoundedCornerShape(6.dp))
                    )
                }
            }
        }
    }
}
