/*
 * Shows an image that first appears as a small preview and is then replaced by a full image once
 * it loads. A keyed effect loads the thumbnail and then the full image through CustomImageLoader,
 * writing each result into a remembered state holder. Each write recomposes the when-block, which
 * chooses what to draw. A failed thumbnail load ends the effect on an error panel, while a failed
 * full-image load leaves the thumbnail showing. Both loaded states are drawn by ImageDisplay.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.playerbackgroundimage

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import pl.weldevo.alarmclock.unicorn.android.core.utils.CustomImageLoader

@Composable
fun CrossfadeImage(
    modifier: Modifier = Modifier,
    thumbnailUrl: String,
    fullImageUrl: String,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // The state is kept across recompositions and is not reset when the URLs change, so the
    // previous image stays on screen until the new thumbnail arrives.
    val imageState = remember { mutableStateOf<CrossfadeImageState>(CrossfadeImageState.Loading) }

    // The effect is keyed on both URLs, so changing either one cancels the running loads and
    // starts again from the thumbnail.
    LaunchedEffect(thumbnailUrl, fullImageUrl) {
        // Load thumbnail first
        try {
            val thumbnailDrawable = CustomImageLoader.load(context, thumbnailUrl)
            imageState.value = CrossfadeImageState.ThumbnailLoaded(thumbnailDrawable)
        } catch (e: Exception) {
            Log.d("ContentValues", "Error loading thumbnail: ${e.message}")
            imageState.value = CrossfadeImageState.Error
            // Returning here skips the full-image load, so Error stays until a URL changes.
            return@LaunchedEffect
        }

        // Load full image
        try {
            val fullImageDrawable = CustomImageLoader.load(context, fullImageUrl)
            imageState.value = CrossfadeImageState.FullImageLoaded(fullImageDrawable)
        } catch (e: Exception) {
            Log.d("ContentValues", "Error loading full image: ${e.message}")
            // Keep showing thumbnail if already loaded
        }
    }

    // Display logic
    when (val state = imageState.value) {
        is CrossfadeImageState.ThumbnailLoaded -> {
            ImageDisplay(modifier = modifier, drawable = state.drawable)
        }

        is CrossfadeImageState.FullImageLoaded -> {
            ImageDisplay(modifier = modifier, drawable = state.drawable)
        }

        CrossfadeImageState.Loading -> {
            // Fills the full area while drawing nothing until the thumbnail is ready.
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {}
        }

        CrossfadeImageState.Error -> {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Fallback UI
                Box(
                    modifier = Modifier.background(Color.Red),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text("Error loading image")
                }
            }
        }
    }
}

@Composable
fun ImageDisplay(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    drawable: Drawable,
) {
    // FillBounds stretches the drawable to the modifier's bounds without keeping its aspect ratio.
    Image(
        painter = rememberDrawablePainter(drawable = drawable),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.FillBounds
    )
}
