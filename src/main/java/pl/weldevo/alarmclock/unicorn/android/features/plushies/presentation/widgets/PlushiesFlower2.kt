/*
 * Draws one flower image in a row whose width is split by weights into left space, the image and
 * right space; isWideScreen() chooses the weights, so the flower's size and position depend on the
 * screen class.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun PlushiesFlower2() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left space is 199 of 360 units (about 55%) when narrow and 455 of 834 (about 55%) when
        // wide, so the flower starts near mid-row either way.
        Spacer(Modifier.weight(if (isWideScreen()) 455f else 199f))

        Image(
            painter = painterResource(id = R.drawable.plushies_flower_2),
            contentDescription = "flower 2",
            modifier = Modifier.weight(if (isWideScreen()) 142f else 71f),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.weight(if (isWideScreen()) 237f else 90f))
    }
}
