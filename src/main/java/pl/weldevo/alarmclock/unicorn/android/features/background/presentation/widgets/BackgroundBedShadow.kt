/*
 * Shows the second bed shadow drawable, stretched to full width with ContentScale.FillWidth, and
 * uses the tablet variant when isWideScreen() is true. Unlike the shadow in the bed area, this one
 * is a plain painter image with no scaling, offset or blending. A preview renders it on screen
 * devices.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun BackgroundBedShadow() {

    val bedShadowDrawable =
        if (isWideScreen()) R.drawable.background_bed_shadow2_tablet else R.drawable.background_bed_shadow2

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = bedShadowDrawable),
            contentDescription = "bed shadow",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@ScreenDevicePreviews
@Composable
fun BackgroundBedShadowPreview() {
    BackgroundBedShadow()
}
