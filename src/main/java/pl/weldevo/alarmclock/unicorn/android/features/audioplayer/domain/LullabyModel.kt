package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain

import kotlinx.serialization.Serializable

/**
 * A lullaby as stored and as bundled in raw/lullabies.json; a paid lullaby stays locked until it is
 * unlocked.
 */
@Serializable
data class LullabyModel(
    val id: Int,
    val sortOrder: Int,
    val paid: Boolean,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val squareImageUrl: String,
    val squareThumbnailUrl: String,
    val panoramicImageUrl: String,
    val panoramicThumbnailUrl: String,
    val audioUrl: String,
)
