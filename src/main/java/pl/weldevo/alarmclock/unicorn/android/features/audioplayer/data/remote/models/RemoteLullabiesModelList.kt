package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The response body, whose lullabies sit under a top-level "data" array.
 */
@Serializable
data class RemoteLullabiesModelList(
    val data: List<RemoteLullabyModel>
)
