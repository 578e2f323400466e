/*
 * Renders one tappable comic tile for a grid. It picks an image URL for the given locale, loads
 * that image asynchronously and records the load status in remembered state. Until the status is
 * Success, a shimmer placeholder is drawn over the tile. After a successful load, a small dark
 * badge with the comic number appears in the bottom-end corner. The tile's height follows the
 * width its parent allows.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import pl.weldevo.alarmclock.unicorn.android.core.network.Status
import pl.weldevo.alarmclock.unicorn.android.core.utils.shimmerEffect
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked.comicModelMock
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun ComicsGridItem(
    modifier: Modifier = Modifier,
    comic: ComicModel,
    onPressedCallback: () -> Unit,
    locale: Locale,
) {
    // Starts as Idle. The AsyncImage callbacks below move it to Loading, Success or Error. Because
    // it is held with remember, it survives recomposition, but it starts again from Idle if the
    // item leaves composition.
    val imageLoadingState = remember { mutableStateOf(Status.Idle) }

    // A local image resolves its full image URL, while a network image resolves its thumbnail URL.
    // In both cases the URL depends on the locale.
    val imageUrl =
        when (comic.image) {
            is ComicModel.ComicImage.LocalImage -> comic.image.resolveImageUrl(locale)
            is ComicModel.ComicImage.NetworkImage -> comic.image.resolveThumbnailUrl(locale)
        }

    // Only this painter's request is used below, passed to AsyncImage as its model. The painter
    // itself is not drawn anywhere in this composable.
    val imgLoader = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
    )
    BoxWithConstraints {
        // The tile takes the whole width its parent allows, and its height is derived from that
        // width. For example, a maxWidth of 160.dp gives a height of 160 × 0.87 = 139.2.dp.
        val contentWidth = maxWidth

        // The size is set first, so the click area covers the whole tile. Children are then
        // clipped to 12.dp rounded corners.
        Box(
            modifier =
            Modifier
                .width(contentWidth)
                .height(contentWidth * .87f)
                .clickable(onClick = onPressedCallback)
                .clip(RoundedCornerShape(12.dp)),
        ) {
            // Scaling by 1.1 makes the image 10% larger than the tile, and the parent clip trims
            // what overflows. FillBounds stretches the image to the tile's bounds without keeping
            // its aspect ratio.
            AsyncImage(
                model = imgLoader.request,
                modifier =
                Modifier
                    .scale(1.1f)
                    .fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                onLoading = { imageLoadingState.value = Status.Loading },
                onSuccess = { imageLoadingState.value = Status.Success },
                onError = { imageLoadingState.value = Status.Error },
            )

            // This branch runs for Idle, Loading and Error alike. A failed load therefore keeps
            // showing the shimmer, and no separate error view is shown.
            if (imageLoadingState.value != Status.Success) {
                Box(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.12f)
                        .shimmerEffect(),
                )
            }

            // The number badge is shown only once the image has loaded. The badge's rounded
            // bottom-end corner sits against the tile's own rounded corner.
            if (imageLoadingState.value == Status.Success) {
                Box(
                    modifier =
                    Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomEnd)
                        .width(30.dp)
                        .height(20.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 2.dp,
                                bottomEnd = 10.dp,
                                bottomStart = 2.dp,
                            ),
                        )
                        .border(
                            width = 1.dp,
                            color = Color.White,
                            shape =
                            RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 2.dp,
                                bottomEnd = 10.dp,
                                bottomStart = 2.dp,
                            ),
                        )
                        .background(Color.Black.copy(alpha = .6f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The comic number is shown as plain text through toString, with no padding or
                    // other formatting.
                    Text(
                        text = comic.comicNumber.toString(),
                        style =
                        TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = baloo2Family,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Previews the tile using the mocked comic model, a Polish locale and a click callback that does
 * nothing.
 */
@Preview
@Composable
fun ComicsGridItemPreview() {
    ComicsGridItem(comic = comicModelMock, onPressedCallback = {}, locale = Locale("pl"))
}
