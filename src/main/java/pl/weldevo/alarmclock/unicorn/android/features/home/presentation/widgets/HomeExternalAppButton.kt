/*
 * Draws a tappable icon for another app, loading the image from a path with Coil and sizing it as
 * a fraction of the screen width. The image sits in a padded Box inside ScalableBox, which
 * receives the tap and forwards it to goToExternalApp.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import pl.weldevo.alarmclock.unicorn.android.components.ScalableBox
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
internal fun HomeExternalAppButton(
    appIconPath: String,
    goToExternalApp: () -> Unit = {}
) {

    // The icon takes a smaller share of the width on wide screens; on a 400 dp screen that is not
    // wide, the icon is 40 dp.
    val widthScreenPercentage = if(isWideScreen()) 0.086330935f else 0.1f
    // Reads screenWidthDp from the current configuration, so the size follows whatever width the
    // configuration reports when this recomposes.
    val imageWidth = (LocalConfiguration.current.screenWidthDp * widthScreenPercentage).dp

    ScalableBox(
        modifier = Modifier
            .defaultMinSize(48.dp, 48.dp)
            .padding(6.dp),
        onClick = { goToExternalApp() }
    ) {
        Box(modifier = Modifier.padding(6.dp), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = appIconPath,
                contentDescription = "",
                modifier = Modifier
                    .size(imageWidth),
            )
        }

    }
}
