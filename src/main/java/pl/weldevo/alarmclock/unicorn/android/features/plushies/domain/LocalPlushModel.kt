package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain

/**
 * A stored plush, field for field as its database row; a paid plush stays locked until it is
 * unlocked.
 */
data class LocalPlushModel(
    val id: Long,
    val name: String,
    val sortOrder: Long,
    val paid: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val imageUrl: String,
    val imageThumbnail: String,
    val image2Url: String,
    val image2Thumbnail: String,
)
