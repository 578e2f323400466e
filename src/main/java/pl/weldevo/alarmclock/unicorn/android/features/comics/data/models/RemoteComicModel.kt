package pl.weldevo.alarmclock.unicorn.android.features.comics.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A comic as the comics server lists it; each language has its own picture, with a thumbnail when
 * the server made one.
 */
@Serializable
data class RemoteComicModel(
    val id: Int,
    val paid: Boolean,
    @SerialName("sort_order") val sortOrder: Int,
    val image_pl: RemoteComicImage,
    val image_en: RemoteComicImage,
    val texts: List<ComicText> = emptyList(),
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
) {
    /**
     * Getters with no backing field, so they are computed on each access and never serialized.
     */
    val thumbnailImagePl: String get() = image_pl.thumbnailUrl
    val thumbnailImageEn: String get() = image_en.thumbnailUrl
}

@Serializable
data class RemoteComicImage(
    val url: String,
    val formats: Map<String, RemoteComicImageFormat> = emptyMap(),
) {
    /**
     * Without a "thumbnail" entry the full-size url is used; formats absent from the JSON parse as
     * an empty map.
     */
    val thumbnailUrl: String get() = formats["thumbnail"]?.url ?: url
}

@Serializable
data class RemoteComicImageFormat(val url: String)
