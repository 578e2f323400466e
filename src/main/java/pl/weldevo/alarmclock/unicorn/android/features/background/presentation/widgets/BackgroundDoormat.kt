/*
 * Draws the doormat drawable in a horizontal band, with an empty spacer on each side. The three
 * weights set how wide the image is and how far it sits from the left. One set of weights is used
 * when isWideScreen() returns true and another otherwise. The two previews render the same
 * composable on a default canvas and on a 1280dp by 800dp device spec.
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

@Composable
fun BackgroundDoormat() {

    // Read once per composition, and all three weights below depend on it, so they always switch
    // together.
    val isTablet = isWideScreen()
    // Row splits its width by weight ratio. The phone set totals 67+219+74=360, so the image gets
    // 219/360 (about 61%) and starts about 19% from the left. The tablet set totals 834, so the
    // image gets 438/834, about 53%.
    val doormatLeftSpacerWeight = if (isTablet) 191f else 67f
    val doormatImageWeight = if (isTablet) 438f else 219f
    val doormatRightSpacerWeight = if (isTablet) 205f else 74f

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier
                .weight(
                    weight = doormatLeftSpacerWeight
                )
        )
        Image(
            painter = painterResource(R.drawable.background_doormat),
            contentDescription = "doormat",
            modifier = Modifier.weight(weight = doormatImageWeight),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            modifier = Modifier.weight(
                weight = doormatRightSpacerWeight
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BackgroundDoormatPreview() {
    BackgroundDoormat()
}

@Preview(device = "spec:width=1280dp,height=800dp,dpi=240,isRound=false,chinSize=0dp,orientation=portrait", showBackground = true)
@Composable
fun BackgroundDoormatPreviewTablet() {
    BackgroundDoormat()
}
