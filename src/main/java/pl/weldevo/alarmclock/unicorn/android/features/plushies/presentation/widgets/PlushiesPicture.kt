/*
 * Draws the plushies decoration at the left of a row. A spacer after it takes the rest of the
 * width, and how the width is split depends on whether the screen is wide.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen
import pl.weldevo.alarmclock.unicorn.android.utils.screenWidthDp

@Composable
fun PlushiesPicture() {
    val wideScreen = isWideScreen()
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weights give the image 45 of 360 units (12.5%) on narrow screens and 89 of 834
        // (about 10.7%) on wide ones. The negative offset moves the image left, by about 32dp on a
        // 400dp screen.
        Image(
            painter = painterResource(id = R.drawable.plushies_decoration),
            contentDescription = "picture",
            modifier = Modifier
                .weight(if (wideScreen) 89f else 45f)
                .offset(x = -(screenWidthDp() * 0.08055556f).dp),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            Modifier
                .weight(if (wideScreen) 745f else 315f)
        )
    }
}
