/*
 * Draws the backpack image in a row, pushed toward the right edge by weighted spacers. The
 * wide-screen check picks both the drawable and one of two weight sets. All three weights must
 * come from the same set to keep the proportions.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Phone weights sum to 360. The left spacer takes 297/360 (82.5%) of the row width, the image
 * 54/360 (15%) and the right gap 9/360 (2.5%).
 */
const val BACKPACK_LEFT_WEIGHT_PHONE = 297f
const val BACKPACK_IMAGE_WEIGHT_PHONE = 54f
const val BACKPACK_RIGHT_WEIGHT_PHONE = 9f

/**
 * Tablet weights sum to 834. This gives the image 108/834 (about 12.9%) of the row and a wider
 * right gap of 75/834 (about 9%).
 */
const val BACKPACK_LEFT_WEIGHT_TABLET = 651f
const val BACKPACK_IMAGE_WEIGHT_TABLET = 108f
const val BACKPACK_RIGHT_WEIGHT_TABLET = 75f

@Composable
fun BackgroundBackpack() {
    val wideScreen = isWideScreen()
    val leftWeight = if (wideScreen) BACKPACK_LEFT_WEIGHT_TABLET else BACKPACK_LEFT_WEIGHT_PHONE
    val imageWeight = if (wideScreen) BACKPACK_IMAGE_WEIGHT_TABLET else BACKPACK_IMAGE_WEIGHT_PHONE
    val rightWeight = if (wideScreen) BACKPACK_RIGHT_WEIGHT_TABLET else BACKPACK_RIGHT_WEIGHT_PHONE

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier.weight(leftWeight)
        )
        // FillWidth scales the picture to the width its weight allots, so its height follows the
        // drawable's aspect ratio.
        Image(
            painter = painterResource(
                id = if (wideScreen) R.drawable.background_backpack_tablet
                else R.drawable.background_backpack
            ),
            contentDescription = "backpack",
            modifier = Modifier.weight(imageWeight),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            modifier = Modifier.weight(rightWeight)
        )
    }
}

@Preview
@Composable
fun BackpackPreview() {
    BackgroundBackpack()
}
