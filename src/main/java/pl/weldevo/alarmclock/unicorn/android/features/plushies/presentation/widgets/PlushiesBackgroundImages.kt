/*
 * Draws the plushies screen background as a full-height column split into two weighted areas whose
 * proportions depend on isPremium. The top area shows stripes, with two stacked baseboard strips
 * along its bottom edge; the bottom area shows the floor image. Baseboard sizes come from the two
 * width-based helpers, so they scale with screen width.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundStripes
import pl.weldevo.alarmclock.unicorn.android.features.plushies.helpers.plushiesBgBottomWeight
import pl.weldevo.alarmclock.unicorn.android.features.plushies.helpers.plushiesBgTopRatio
import pl.weldevo.alarmclock.unicorn.android.features.plushies.helpers.plushiesBgTopWeight

/**
 * Scales with screen width; at screenWidthDp 360 the result is about 17, which the caller turns
 * into dp.
 */
fun baseboardHeight(configuration: Configuration): Float {
  return configuration.screenWidthDp * 0.047222223f
}

/**
 * At screenWidthDp 360 this gives about 2 dp, the thin strip drawn above the baseboard.
 */
fun baseboardThickness(configuration: Configuration): Float {
  return configuration.screenWidthDp * 0.0055555557f
}

@Composable
fun PlushiesBackgroundImages(isPremium: Boolean) {
  // Reading the configuration here makes the baseboard sizes recompute when the screen width
  // changes, such as on rotation.
  val configuration = LocalConfiguration.current

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color(0xFFFC96A9))
  ) {

    // The weights from the helpers split the column's height between this area and the floor area
    // below.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .weight(plushiesBgTopWeight(isPremium)),
      contentAlignment = Alignment.BottomCenter
    ) {

      // Drawn first inside the Box, so the baseboard column that follows is painted on top of the
      // stripes.
      BackgroundStripes(plushiesBgTopRatio(isPremium))

      // The Box's BottomCenter alignment pins this stack to the bottom edge, directly above the
      // floor area.
      Column {
        Box(
          modifier = Modifier
            .height(baseboardThickness(configuration).dp)
            .fillMaxWidth()
            .background(Color(0xFF681038))
        )

        Box(
          modifier = Modifier
            .height(baseboardHeight(configuration).dp)
            .fillMaxWidth()
            .background(Color(0xFF832448))
        )
      }
    }

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .weight(plushiesBgBottomWeight(isPremium))
        .background(Color(0xFFFC96A9))
    ) {
      // FillWidth with TopCenter keeps the top of the floor touching the baseboard; when the image
      // is taller than its area, its lower part is cut off.
      Image(
        painter = painterResource(id = R.drawable.background_floor),
        contentDescription = "floor",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
        alignment = Alignment.TopCenter
      )
    }
  }
}

@Composable
@Preview
fun PlushiesBackgroundImagesPreview() {
  // The preview only shows the premium layout.
  PlushiesBackgroundImages(isPremium = true)
}
