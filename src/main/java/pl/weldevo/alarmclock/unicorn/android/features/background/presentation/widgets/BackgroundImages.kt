/*
 * Draws a layered room background that fills its space in one pink column split into two weighted
 * bands. The upper band stacks stripes, an optional wide-screen shadow and furniture pinned to its
 * bottom edge. The lower band stacks the floor and the furniture's shadow from its top edge, so
 * the two bands meet where the furniture stands on the floor. The premium flag only changes the
 * band weights and the stripe ratio, while the wide-screen check picks the tablet drawables.
 * Corner shadows are emitted after the column as a sibling, outside both bands.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgBottomWeight
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgTopRatio
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgTopWeight
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun BackgroundImages(
    isPremium: Boolean
) {
    // Read once and reused for all three drawable choices below, so every layer switches to the
    // same variant together.
    val wideScreen = isWideScreen()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFC96A9)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Furniture with stripes in the upper part, above the floor
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(bgTopWeight()),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A Box draws its children in order, so the stripes come first and every image after
            // them paints over them.
            BackgroundStripes(bgTopRatio(isPremium))
            // This extra shadow appears only on wide screens, at 76% opacity, and sits under the
            // furniture because it is emitted before it.
            if (wideScreen) {
                Image(
                    painter = painterResource(R.drawable.background_furniture_shadow2_tablet),
                    contentDescription = "furniture shadow 2",
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha = 0.76f),
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillWidth
                )
            }
            // FillWidth scales the image to the band's width, and BottomCenter keeps its base on
            // the band's lower edge, right against the floor band.
            Image(
                painter = painterResource(
                    id = if (wideScreen) R.drawable.background_furniture_tablet else R.drawable.background_furniture
                ),
                contentDescription = "furniture",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillWidth
            )
        }
        // The Column splits its height between the two bands in proportion to their weights; for
        // example, weights 3 and 1 give this band a quarter of the height. Its own pink fill keeps
        // any area the floor image leaves uncovered the same colour as the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(bgBottomWeight(isPremium))
                .background(Color(0xFFFC96A9)),
            contentAlignment = Alignment.TopStart
        ) {
            // Floor in the lower part
            Image(
                painter = painterResource(R.drawable.background_floor),
                contentDescription = "floor",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
            // Furniture shadow cast on the floor
            Image(
                painter = painterResource(
                    id = if (wideScreen) R.drawable.background_furniture_shadow_tablet else R.drawable.background_furniture_shadow
                ),
                contentDescription = "furniture shadow",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
        }
    }

    BackgroundTopCornersShadows()
}

@Preview(showBackground = true)
@Composable
fun BackgroundImagesPreview() {
    BackgroundImages(isPremium = true)
}

/**
 * Repeats the premium preview on a tablet device spec to show the layout at tablet size.
 */
@Preview(showBackground = true, device = "spec:parent=pixel_tablet")
@Composable
fun BackgroundImagesPreviewTablet() {
    BackgroundImages(isPremium = true)
}
