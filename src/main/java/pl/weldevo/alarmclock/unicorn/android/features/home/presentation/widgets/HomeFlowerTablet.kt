/*
 * Draws the tablet background flower at a fixed fraction of the current screen width.
 * ContentScale.FillWidth scales its height to keep the image's proportions, and the preview shows
 * it alone on a tablet device.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R

@Composable
fun HomeFlowerForTablet() {

    // For example, a 1280 dp wide screen gives 1280 × 0.137 ≈ 175 dp.
    val imageWidth = (LocalConfiguration.current.screenWidthDp * flowerTabletWidthPercentage).dp
    Image(
        painter = painterResource(R.drawable.background_flower_tablet),
        contentDescription = "flower",
        modifier = Modifier
            .width(imageWidth),
        contentScale = ContentScale.FillWidth
    )

}


@Preview(device = Devices.TABLET)
@Composable
fun HomeFlowerForTabletPreview() {
    HomeFlowerForTablet()
}


/**
 * This is the share of the screen width given to the flower; in the code shown, only
 * HomeFlowerForTablet reads it.
 */
private const val flowerTabletWidthPercentage = 0.137f
