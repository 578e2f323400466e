/*
 * Lays out the carpet image in a row between two spacers, with weights chosen inline from
 * isWideScreen().
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun PlushiesCarpet() {
    Row {
        Spacer(
            modifier = Modifier.weight(if (isWideScreen()) 107f else 25f)
        )
        // The weights total 25+303+32 = 360 when narrow and 107+606+121 = 834 when wide, so the
        // carpet gets about 84% or 73% of the row width.
        Image(
            painter = painterResource(id = R.drawable.plushies_carpet),
            contentDescription = "carpet",
            modifier = Modifier.weight(if (isWideScreen()) 606f else 303f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            modifier = Modifier.weight(if (isWideScreen()) 121f else 32f)
        )
    }
}
