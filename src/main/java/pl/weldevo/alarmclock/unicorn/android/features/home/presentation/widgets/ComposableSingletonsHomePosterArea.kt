/*
 * Holds one shared composable lambda for a BoxScope, which draws the home_posters drawable scaled
 * to fill the available width.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.R

internal object ComposableSingletonsHomePosterAreaKt {
  internal val posters: @Composable BoxScope.() -> Unit = {
    Image(painterResource(R.drawable.home_posters), contentDescription = "posters", contentScale =
        ContentScale.FillWidth)
  }
}
