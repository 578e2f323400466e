package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain

import kotlinx.serialization.Serializable

/**
 * A plush as raw/plushies.json and the plushies server list it. Whether it is paid is decided when
 * it is stored, from its place in the list.
 */
@Serializable
data class RemotePlushModel(
    val id: Long,
    val name: String,
    val sortOrder: Long,
    val createdAt: String,
    val updatedAt: String,
    val imageUrl: String,
    val image2Url: String,
    val image2Thumbnail: String,
)
