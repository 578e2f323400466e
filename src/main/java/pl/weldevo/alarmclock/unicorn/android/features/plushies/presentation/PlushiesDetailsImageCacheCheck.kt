/*
 * Checks whether the current plush's full image is already in the image loader's disk cache and
 * writes the answer into a shared Boolean state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import coil.Coil

import kotlinx.coroutines.CoroutineScope

class PlushiesDetailsImageCacheCheck(
    private val context: Context,
    private val viewState: PlushiesScreenUIState,
    private val currentPlushIndex: MutableIntState,
    private val coilImageLoaded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val imageLoader = Coil.imageLoader(context)
        val diskCache = imageLoader.diskCache
        // Uses the full image URL as the cache key. If there is no disk cache, the snapshot is
        // null and the result is false. The state must be Success and the current index must be in
        // range.
        val snapshot =
            diskCache?.openSnapshot(
                (
                    viewState as
                        PlushiesScreenUIState.Success
                ).plushies[
                    currentPlushIndex.intValue,
                ].image2FullUrl,
            )
        coilImageLoaded.value = snapshot != null
        // Closes the snapshot so the cache entry is not held open.
        snapshot?.close()
    }
}

/**
 * Looks for the current plush's picture in the disk cache; see PlushiesDetailsImageCacheCheck.
 */
suspend fun CoroutineScope.preloadPlushImages(
    context: Context,
    viewState: PlushiesScreenUIState,
    currentPlushIndex: MutableIntState,
    coilImageLoaded: MutableState<Boolean>,
) = PlushiesDetailsImageCacheCheck(context, viewState, currentPlushIndex, coilImageLoaded).invoke(this)
