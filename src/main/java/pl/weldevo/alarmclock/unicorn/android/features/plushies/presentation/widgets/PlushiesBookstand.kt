/*
 * Lays out the bookstand image in a horizontal row between two spacers, each sized by a weight
 * function that switches its value on isWideScreen().
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Weights only matter relative to each other in the row: the narrow weights total 27+313+20 = 360
 * and the wide weights total 111+626+97 = 834.
 */
@Composable
fun leftBookstandSpaceWeight() = if (isWideScreen()) 111f else 27f

/**
 * The bookstand gets 313/360 ≈ 87% of the row width on a narrow screen and 626/834 ≈ 75% on a wide
 * one.
 */
@Composable
fun bookstandWeight() = if (isWideScreen()) 626f else 313f

@Composable
fun rightBookstandSpaceWeight() = if (isWideScreen()) 97f else 20f

@Composable
fun PlushiesBookstand() {
    Row {
        Spacer(
            modifier = Modifier.weight(leftBookstandSpaceWeight()),
        )
        Box(
            modifier = Modifier.weight(bookstandWeight())
        ) {
            Image(
                painterResource(R.drawable.plushies_bookstand),
                contentDescription = "bookstand",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(
            modifier = Modifier.weight(rightBookstandSpaceWeight()),
        )
    }
}
