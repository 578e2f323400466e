/*
 * Serializable record of one local comic, holding English and Polish image and thumbnail URLs,
 * texts, ordering, paid flag and timestamps.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.models

import kotlinx.serialization.Serializable
import pl.weldevo.alarmclock.unicorn.data.ComicSource

/**
 * Because source has a default, decoding input that lacks it yields ComicSource.Local.
 */
@Serializable
data class LocalComicModel(
    val created_at: String,
    val id: Int,
    val source: ComicSource = ComicSource.Local,
    val image_en_thumbnail: String,
    val image_en_url: String,
    val image_pl_thumbnail: String,
    val image_pl_url: String,
    val paid: Boolean,
    val sort_order: Int,
    val texts: List<ComicText>,
    val updated_at: String
)
