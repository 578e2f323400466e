package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models

import kotlinx.serialization.Serializable

/**
 * One size of an image, such as its thumbnail.
 */
@Serializable
data class RemoteLullabiesImage(
    val url: String
)
