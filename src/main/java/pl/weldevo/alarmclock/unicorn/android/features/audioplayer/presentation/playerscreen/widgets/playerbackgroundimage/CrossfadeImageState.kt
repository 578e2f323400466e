package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.playerbackgroundimage

import android.graphics.drawable.Drawable

/**
 * Loading steps of the player's background: nothing yet, the thumbnail, then the full image.
 */
sealed class CrossfadeImageState {
    data object Loading : CrossfadeImageState()
    /**
     * Error carries no drawable, so this state has no image to show.
     */
    data object Error : CrossfadeImageState()
    data class ThumbnailLoaded(val drawable: Drawable) : CrossfadeImageState()
    data class FullImageLoaded(val drawable: Drawable) : CrossfadeImageState()
}
