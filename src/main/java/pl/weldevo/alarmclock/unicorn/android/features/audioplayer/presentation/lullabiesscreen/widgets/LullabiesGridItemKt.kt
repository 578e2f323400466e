/*
 * Draws one tappable lullaby tile: an image area 120 dp tall with the song name on one line below
 * it. The square thumbnail loads asynchronously, and its load callbacks update a remembered
 * Status. That status decides whether a shimmer placeholder or the lock overlay is drawn. A Lottie
 * composition drives a looping indicator, shown only on the current song and animated only while
 * audio plays. Separately, an effect queues the panoramic thumbnail with CustomImageLoader.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.network.Status
import pl.weldevo.alarmclock.unicorn.android.core.utils.CustomImageLoader
import pl.weldevo.alarmclock.unicorn.android.core.utils.removeUpdatedAtParam
import pl.weldevo.alarmclock.unicorn.android.core.utils.shimmerEffect
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.mocks.PlaylistMockData

/**
 * Taps reach the caller only through onPressedCallback. Which overlays appear depends on three
 * things: song.isLocked, currentSong, and the image load state kept inside this function.
 */
@Suppress("MagicNumber")
@Composable
fun LullabiesGridItem(
    modifier: Modifier = Modifier,
    song: PlayerSong,
    currentSong: Boolean,
    onPressedCallback: () -> Unit = {},
    isAudioPlaying: Boolean
) {
    // This composition is shared by the progress state and the LottieAnimation below. Until the
    // raw resource is parsed it holds null, and the animation draws nothing.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.ic_playing_lullabies)
    )

    // The animation loops without end while isAudioPlaying is true. When isAudioPlaying turns
    // false, the progress stays where it stopped, so the current tile shows a still frame rather
    // than resetting.
    val animationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isAudioPlaying,
        iterations = LottieConstants.IterateForever
    )

    // This status is not keyed on the song and starts at Idle. Each branch below reads it, so the
    // shimmer shows from the first frame until the loader reports success.
    val imageStatus: MutableState<Status> = remember {
        mutableStateOf(Status.Idle)
    }

    val context = LocalContext.current
    // The effect is keyed on the panoramic URL, so the enqueue runs once per distinct URL.
    // Recompositions that leave that URL unchanged do not trigger it again.
    LaunchedEffect(song.panoramicImage.thumbnailImageUrl) {
        CustomImageLoader.enqueue(
            context,
            song.panoramicImage.thumbnailImageUrl,
            true
        )
    }

    // The square thumbnail URL passes through removeUpdatedAtParam before the request is built.
    // The AsyncImage below uses only this painter's request.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).data(song.squareImage.thumbnailImageUrl.removeUpdatedAtParam()).build()
    )
    CustomElevatedButton(
        modifier = modifier,
        onClick = {
            onPressedCallback.invoke()
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Children of this Box stack in order, so each later layer draws over the earlier
            // ones. The order is image, then shimmer, then lock, then playing overlay.
            Box(
                modifier = Modifier
                    .height(120.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Each load callback overwrites imageStatus. The resulting state then picks the
                // overlays in the branches that follow.
                AsyncImage(
                    model = painter.request,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    onLoading = {
                        imageStatus.value = Status.Loading
                    },
                    onSuccess = {
                        imageStatus.value = Status.Success
                    },
                    onError = {
                        imageStatus.value = Status.Error
                    },
                    contentScale = ContentScale.FillBounds,
                )

                // Any status other than Success covers the image with a shimmer, including Idle,
                // Loading and Error. A failed load therefore keeps the placeholder.
                if (imageStatus.value != Status.Success) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .shimmerEffect()
                    )
                }

                // The lock is shown only once the image has loaded. A locked song whose image is
                // still loading or has failed shows just the shimmer, with no lock icon.
                if (song.isLocked && imageStatus.value == Status.Success) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .align(Alignment.Center),
                            tint = Color.White,
                        )
                    }
                }
                // This overlay draws last. For a locked current song, its 0.5 alpha black layer
                // sits on top of the lock layer, and the two darken the image together.
                if (currentSong) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        LottieAnimation(
                            composition = composition,
                            progress = { animationProgress },
                            modifier = Modifier
                                .size(64.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // Long song names are cut to a single line that ends in an ellipsis, so every tile
            // keeps the same height.
            Text(
                text = song.name,
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = baloo2Family,
                    fontWeight = FontWeight.W500
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview
@Composable
fun LullabiesGridItemPreview() {
    // The preview marks the mock song as current but not playing, so the overlay shows a still
    // animation frame.
    LullabiesGridItem(
        song = PlaylistMockData.playerSongMock,
        currentSong = true,
        isAudioPlaying = false
    )
}
