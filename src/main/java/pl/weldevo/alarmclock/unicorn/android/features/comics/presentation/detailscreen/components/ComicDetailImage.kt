/*
 * Shows a comic's picture at full width, with a shimmering placeholder until loading succeeds and
 * then a small number badge in the bottom corner. The locale picks the image URL, a Coil request
 * is built from it, and AsyncImage's loading, success and error callbacks write a local status
 * that decides which overlay the Box draws. The status is remembered only in this composition, so
 * it starts again at Idle whenever the composable re-enters.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
fun ComicDetailImage(comic: ComicModel, locale: Locale) {
    // Starts at Idle, so the placeholder shows from the first frame, before any load callback has
    // fired.
    var imageStatus by remember { mutableStateOf(Status.Idle) }

    // Both image kinds resolve their URL through resolveImageUrl with the given locale; each
    // branch makes the call on its smart-cast subtype.
    val imageUrl = when (comic.image) {
        is ComicModel.ComicImage.NetworkImage -> comic.image.resolveImageUrl(locale)
        is ComicModel.ComicImage.LocalImage -> comic.image.resolveImageUrl(locale)
    }

    // The painter is remembered across recompositions, and only its request is handed on, so the
    // visible image is drawn by AsyncImage.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = imageUrl)
            .build()
    )

    Box {
        // Each callback overwrites imageStatus, and the recomposition that follows switches
        // between the placeholder and the badge.
        AsyncImage(
            model = painter.request,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            onLoading = { imageStatus = Status.Loading },
            onSuccess = { imageStatus = Status.Success },
            onError = { imageStatus = Status.Error },
            contentScale = ContentScale.FillWidth,
        )
        // Idle, Loading and Error all keep the placeholder, so an image that fails to load leaves
        // the shimmer in place.
        if (imageStatus != Status.Success) {
            // This is declared after the image, so it is drawn on top of it. Padding is applied
            // before aspectRatio, so the ratio uses the padded width: in a 360dp-wide slot the box
            // is 344dp wide and about 307dp tall.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .aspectRatio(1.12f)
                        .shimmerEffect(),
            )
        }
        // The badge appears only after a successful load and is pinned to the bottom-end corner of
        // the image's Box.
        if (imageStatus == Status.Success) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .width(30.dp)
                        .height(20.dp)
                        .border(1.dp, Color.White, RoundedCornerShape(2.dp))
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.Black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = comic.comicNumber.toString(),
                    style =
                        TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = baloo2Family,
                            color = Color.White,
                        ),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ComicDetailImagePreview() {
    // Renders with mocked comic data and a Polish locale, so the preview resolves the image URL
    // for that locale.
    ComicDetailImage(comicModelMock, Locale("pl"))
}
