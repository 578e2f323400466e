/*
 * Draws a clickable poster image centred between two equal blank side spacers, with row weights
 * picked by isWideScreen(). On phones the weights are 122, 131 and 122, so the image gets 131/375,
 * about 35% of the row width. On wide screens they are 301, 231 and 301, so it gets 231/833, about
 * 28%. The poster is wrapped in ScalableBox, which gets a click handler only when a goToComics
 * callback is given.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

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
import pl.weldevo.alarmclock.unicorn.android.components.ScalableBox
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

const val posterSideWeightPhone = 122f
const val posterSideWeightTablet = 301f
const val posterImageWeightPhone = 131f
const val posterImageWeightTablet = 231f

@Composable
fun HomePosterArea(goToComics: (() -> Unit)? = null) {
    val isWideScreen = isWideScreen()
    // Both spacers use the same weight so the image stays horizontally centred; changing only one
    // side shifts the poster.
    val sideWeight = if (isWideScreen) posterSideWeightTablet else posterSideWeightPhone
    val imageWeight = if (isWideScreen) posterImageWeightTablet else posterImageWeightPhone
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.weight(sideWeight))
        ScalableBox(
            modifier = Modifier.weight(imageWeight),
            onClick = if (goToComics != null) {
                { goToComics() }
            } else {
                null
            },
            content = {
                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.home_posters),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            },
        )
        Spacer(modifier = Modifier.weight(sideWeight))
    }
}

@Composable
@Preview
fun HomePosterAreaPreview() {
    HomePosterArea()
}
