/*
 * Draws one flower image in a row whose width is split by weights into left space, the image and
 * right space; isWideScreen() picks one of two weight sets, which changes the flower's size and
 * offset.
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
fun PlushiesFlower1() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Narrow screens put 291 of 360 weight units (about 81%) left of the flower, and wide
        // screens put 639 of 833 (about 77%).
        Spacer(Modifier.weight(if (isWideScreen()) 639f else 291f))

        Image(
            painter = painterResource(id = R.drawable.plushies_flower_1),
            contentDescription = "flower 1",
            modifier = Modifier.weight(if (isWideScreen()) 115f else 58f),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.weight(if (isWideScreen()) 79f else 11f))
    }
}
