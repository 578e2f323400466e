/*
 * Draws a locked comic card: a blurred background image loaded from the app assets, with a lock
 * icon centred on top. The card takes its width from the space the parent offers, and its height
 * from that width.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

@Composable
fun ComicBlurredImageMainScreen(
    modifier: Modifier = Modifier,
    evenLen: Boolean,
) {
    // BoxWithConstraints supplies maxWidth, so the card height is 0.87 of the available width; for
    // example, 300dp wide gives 261dp tall.
    BoxWithConstraints {
        // Clip comes after border, so children are cut to the same 12dp rounded shape that the
        // border outlines.
        Box(
            modifier
                .width(maxWidth)
                .height(maxWidth * 0.87f)
                .border(
                    width = 1.dp,
                    color = AppColors.mainColor,
                    shape = RoundedCornerShape(12.dp),
                )
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fills the width and is enlarged by 1.1 about its centre, so its edges
            // overflow and are trimmed by the clip. The placeholder drawable shows until the asset
            // loads.
            AsyncImage(
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.scale(1.1f),
                model = "file:///android_asset/comics/comics_blur_bright_bg.webp",
                placeholder = painterResource(R.drawable.comics_welcome_image),
                contentDescription = null,
            )

            // Declared after the image in the Box, so the icon draws above it.
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                tint = AppColors.mainColor
            )
        }
    }
}

@Preview
@Composable
fun ComicBlurredImageMainScreenPreview() {
    ComicBlurredImageMainScreen(evenLen = true)
}
