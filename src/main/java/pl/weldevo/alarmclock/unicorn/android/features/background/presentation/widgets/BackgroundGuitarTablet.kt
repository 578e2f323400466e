/*
 * Draws the tablet guitar drawable near the left edge of a horizontal band. It uses fixed weights
 * with no screen-size check. A left spacer, the image and a wide right spacer share the Row's
 * width by weight ratio.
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

/**
 * Only the ratios between these weights matter. They total 21+142+670=833, so the guitar gets
 * 142/833 (about 17% of the width) and starts about 2.5% from the left.
 */
const val GUITAR_LEFT_WEIGHT_TABLET = 21f
const val GUITAR_IMAGE_WEIGHT_TABLET = 142f
const val GUITAR_RIGHT_WEIGHT_TABLET = 670f

@Composable
fun BackgroundGuitarTablet() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier.weight(weight = GUITAR_LEFT_WEIGHT_TABLET)
        )
        Image(
            painter = painterResource(R.drawable.background_guitar_tablet),
            contentDescription = "guitar",
            modifier = Modifier.weight(weight = GUITAR_IMAGE_WEIGHT_TABLET),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            modifier = Modifier.weight(weight = GUITAR_RIGHT_WEIGHT_TABLET)
        )
    }
}

@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240,isRound=false,chinSize=0dp,orientation=portrait",
    showBackground = true
)
@Composable
fun BackgroundGuitarTabletPreview() {
    BackgroundGuitarTablet()
}
