/*
 * Draws a song's wide image as a full-screen background that pans slowly side to side while
 * playback runs and slides in a new image when the song index changes. Comparing the incoming
 * index with a remembered one picks the slide direction and the next pan direction. A
 * LaunchedEffect drives an Animatable between -1 and 1, and that value becomes the image's
 * horizontal translation. A preview stacks it under a red box whose height a slider sets.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.playerbackgroundimage

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.delay
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.mocks.PlaylistMockData

@Composable
fun PlayerBackgroundImage(
    modifier: Modifier = Modifier,
    newSong: PlayerSong,
    newSongIndex: Int,
    isPlaying: Boolean,
    showcontrols: Boolean
) {

    // Pan position in the range -1..1, starting at 0 so the image starts centred; the layer
    // multiplies it by imageWidthInPx to get a pixel offset.
    val animatedValue = remember { Animatable(0f) }
    val directionIncreasing = remember { mutableStateOf(true) }
    val slideDirection = remember { mutableStateOf(SlideDirection.RIGHT) }

    // Starts at 0, so a first index of 0 changes nothing, while any other first index is treated
    // as a song change.
    val shownSongIndex = remember { mutableStateOf(0) }

    // Check if the song has changed and update the slide direction
    if (newSongIndex != shownSongIndex.value) {
        slideDirection.value = if (shownSongIndex.value < newSongIndex) SlideDirection.RIGHT else SlideDirection.LEFT
        // A higher index makes this false, so the pan heads to -1 next; a lower index makes it
        // true and heads to 1.
        directionIncreasing.value = shownSongIndex.value > newSongIndex
        shownSongIndex.value = newSongIndex
    }

    // Restarts whenever isPlaying or the index changes, which cancels the running animateTo and
    // leaves animatedValue wherever it stopped.
    LaunchedEffect(isPlaying, newSongIndex) {
        while (true) {
            // When paused the effect ends, so the image stays at its current offset until playback
            // resumes.
            if (!isPlaying) return@LaunchedEffect

            val target = if (directionIncreasing.value) 1f else -1f

            // Duration scales with the distance left, keeping 30000 ms per unit, so a full
            // edge-to-edge sweep takes 60000 ms. Example: at 0.5 heading to 1 gives 15000 ms, and
            // heading to -1 gives 45000 ms.
            val duration =
                if (directionIncreasing.value) ((1f - animatedValue.value) * 30000).toInt()
                else ((animatedValue.value + 1f) * 30000).toInt()

            animatedValue.animateTo(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = duration,
                    easing = LinearEasing
                )
            )

            // Holds at the edge for one second before the direction flips and the loop starts the
            // return sweep.
            delay(1000)
            directionIncreasing.value = !directionIncreasing.value
        }
    }

    val hdImageUrl = newSong.panoramicImage.hdImageUrl
    val thumbnailImageUrl = newSong.panoramicImage.thumbnailImageUrl

    val imageWidthInPx = 1792f


    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        val density = LocalDensity.current

        val boxWidthInDp = with(density) { constraints.maxWidth.toDp() }

        // Example: a box 360 dp wide gives 1792 / 360, about 4.98, used as the horizontal scale.
        val scalingFactor = imageWidthInPx / boxWidthInDp.value

        // Keyed on the HD URL, so the slide runs only when that URL changes. The thumbnail passed
        // inside always comes from the current song, not from the image being animated.
        AnimatedContent(
            targetState = hdImageUrl,
            transitionSpec = {
                when (slideDirection.value) {
                    // RIGHT brings the new image in from the right edge while the old one leaves
                    // to the left; LEFT mirrors this.
                    SlideDirection.RIGHT -> slideInHorizontally(tween(500)) { width -> width } togetherWith
                            slideOutHorizontally(tween(500)) { width -> -width }

                    SlideDirection.LEFT -> slideInHorizontally(tween(500)) { width -> -width } togetherWith
                            slideOutHorizontally(tween(500)) { width -> width }
                }
            },
            label = ""
        ) { targetImage ->
            CrossfadeImage(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scalingFactor,
                        scaleY = 1.2f,
                        translationX = animatedValue.value * imageWidthInPx
                    ),
                thumbnailUrl = thumbnailImageUrl,
                fullImageUrl = targetImage
            )

        }

        AnimatedVisibility(
            visible = showcontrols,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
        }
    }
}


@Composable
fun BackgroundImagePreview() {

    // Height in pixels, limited by the slider to 50..1000 and converted with pxToDp, so dragging
    // resizes the red box above the background.
    val state = remember {
        mutableStateOf(400f)
    }

    Column {
        Box(
            modifier = Modifier
                .height(state.value.toInt().pxToDp())
                .fillMaxWidth()
                .background(Color.Red)
        ) {
            Slider(
                value = state.value,
                onValueChange = {
                    state.value = it
                },
                valueRange = 50f..1000f
            )
        }

        // isPlaying is false, so the pan effect returns at once and the preview shows the image
        // centred.
        PlayerBackgroundImage(
            modifier = Modifier,
            newSong = PlaylistMockData.playerSongMock,
            newSongIndex = 0,
            isPlaying = false,
            showcontrols = true
        )
    }
}
