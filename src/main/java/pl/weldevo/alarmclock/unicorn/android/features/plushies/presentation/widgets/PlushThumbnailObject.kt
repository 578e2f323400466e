/*
 * Renders one plush thumbnail as a clickable image loaded through Coil from the model's thumbnail
 * data, sized as a fraction of the screen width. Paid plushies are greyed out via a colour matrix,
 * and an active plush gets a round selection badge unless it is shown on the main screen. A
 * preview renders the mock plush with the default flags.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.ScalableBox
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelMock
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun PlushThumbnailObject(plushModel: PlushModel, onPlushClicked: () -> Unit, isOnMainScreen: Boolean = false) {
    val context = LocalContext.current

    // The request is handed to the painter, and the image below is loaded from that painter's
    // request.
    val request = ImageRequest.Builder(context)
        .data(plushModel.imageThumbnail)
        .build()
    val painter = rememberAsyncImagePainter(request)
    // The width follows the screen's dp width, so on a 400dp non-wide screen the thumbnail is 400
    // × 0.14 = 56dp, while an 800dp wide screen gives 800 × 0.1175 = 94dp.
    val plushiePainterWidth = (LocalConfiguration.current.screenWidthDp *
            (if (isWideScreen()) 0.1175f else 0.14f)).dp

    // Taps anywhere in the box reach the caller through onPlushClicked.
    ScalableBox(onClick = { onPlushClicked() }) {
        // Paid plushies are drawn desaturated
        val colorMatrix = ColorMatrix()
        // A saturation of 0 maps every colour to grey, while 1 leaves the colours unchanged.
        colorMatrix.setToSaturation(if (plushModel.paid) 0f else 1f)
        AsyncImage(
            model = painter.request,
            contentDescription = "plush",
            modifier = Modifier.width(plushiePainterWidth),
            contentScale = ContentScale.FillWidth,
            alpha = if (plushModel.isActive && isOnMainScreen) 1f
            else 1f,
            colorFilter = ColorFilter.colorMatrix(colorMatrix)
        )
        // The badge is aligned to the box's bottom centre, so it overlaps the lower edge of the
        // image.
        if (plushModel.isActive && !isOnMainScreen) Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(28.dp)
                .background(Color.White)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            // An Unspecified tint keeps the drawable's own colours instead of the default icon
            // tint.
            Icon(
                painter = painterResource(id = R.drawable.ic_selected),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true, name = "main screen preview")
@Composable
fun HomePlushiesAreaPreview() {
    // isOnMainScreen is left at false, so an active mock plush shows its badge.
    PlushThumbnailObject(plushModelMock, {})
}
