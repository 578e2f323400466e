/*
 * Builds Coil requests for a URL, optionally passed through removeUpdatedAtParam(), and runs them
 * on Coil's shared loader. load suspends and returns the Drawable, while enqueue starts the
 * request without returning its result. Both go through createRequest, so they treat URLs the same
 * way.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest

object CustomImageLoader {

    suspend fun load(
        context: Context,
        url: String,
        removeUpdatedAtParam: Boolean = false
    ): Drawable {
        val request = createRequest(
            context = context,
            url = url,
            removeUpdatedAtParam = removeUpdatedAtParam
        )

        val imageLoader = Coil.imageLoader(context)
        val result = imageLoader.execute(request)
        // A missing drawable is turned into a plain Exception, so callers of load must catch it.
        return result.drawable ?: throw Exception("Failed to load image")
    }

    fun enqueue(
        context: Context,
        url: String,
        removeUpdatedAtParam: Boolean = false
    ) {
        val request = createRequest(
            context = context,
            url = url,
            removeUpdatedAtParam = removeUpdatedAtParam
        )

        val imageLoader = Coil.imageLoader(context)
        // Returns at once and does not pass the result back to the caller.
        imageLoader.enqueue(request)
    }

    private fun createRequest(
        context: Context,
        url: String,
        removeUpdatedAtParam: Boolean
    ): ImageRequest {
        val finalUrl = if (removeUpdatedAtParam) url.removeUpdatedAtParam() else url

        return ImageRequest.Builder(context)
            .data(finalUrl)
            .build()
    }
}
