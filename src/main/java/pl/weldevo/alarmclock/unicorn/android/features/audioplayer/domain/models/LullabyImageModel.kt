/*
 * Describes one image by its HD and thumbnail URLs; only those two fields have no defaults, so
 * callers must always supply them.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

data class LullabyImageModel(
    val id: Int = -1,
    val name: String = "",
    val hdImageUrl: String,
    val thumbnailImageUrl: String,
    val createdAt: String = "",
    val updatedAt: String = "",
)
