/*
 * Lays decorative shadow images into the two top corners of the screen, sized from the screen
 * height. The left image is 33% of the screen height and the right one 40%. Both keep their aspect
 * ratio while filling that height. Two previews render the same layout on the default device and
 * on a tablet.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R

@Composable
fun BackgroundTopCornersShadows() {
    // Height taken from the configuration's whole-screen height, not from the space given to this
    // composable.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.background_top_left_shadow),
            contentDescription = "doormat",
            modifier = Modifier
                .height(maxHeight * 0.33f),
            contentScale = ContentScale.FillHeight
        )
        // Takes all remaining row width, which pushes the second image to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // Taller than the left shadow (0.4 against 0.33 of the screen height), so the two corners
        // are not symmetric.
        Image(
            painter = painterResource(R.drawable.background_top_right_shadow),
            contentDescription = "doormat",
            modifier = Modifier
                .height(maxHeight * 0.4f),
            contentScale = ContentScale.FillHeight
        )
    }
}

@Preview
@Composable
fun BackgroundTopCornersShadowsPreview() {
    BackgroundTopCornersShadows()
}

/**
 * Same composable on a tablet device, so the height-based sizing can be checked on a larger
 * screen.
 */
@Preview(device = Devices.TABLET)
@Composable
fun BackgroundTopCornersShadowsPreviewTablet() {
    BackgroundTopCornersShadows()
}
