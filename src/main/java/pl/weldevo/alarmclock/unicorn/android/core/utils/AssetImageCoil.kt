/*
 * Loads an image from the app's assets through Coil and draws it filling the available space once
 * it arrives. The bitmap lives in remembered state that starts as null, so nothing is drawn until
 * loading finishes. A coroutine started from the keyed effect fills that state, and the
 * recomposition it triggers shows the image.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.launch

@Composable
fun AssetImageCoil(asset: String) {
    val context = LocalContext.current
    val image = remember { mutableStateOf<ImageBitmap?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on asset, so passing a different asset name starts a new load.
    LaunchedEffect(asset) {
        coroutineScope.launch {
            // A fresh loader is created for every load rather than the shared one that
            // Coil.imageLoader returns.
            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context)
                .data("file:///android_asset/$asset")
                .build()

            val result = imageLoader.execute(request).drawable
            // If the result is not a BitmapDrawable, or there is no drawable, the state becomes
            // null and nothing is drawn.
            image.value = (result as? BitmapDrawable)?.bitmap?.asImageBitmap()
        }
    }

    image.value?.let { bitmap ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Image(
                bitmap = bitmap,
                modifier = Modifier
                    .fillMaxSize(),
                contentDescription = null
            )
        }
    }
}
