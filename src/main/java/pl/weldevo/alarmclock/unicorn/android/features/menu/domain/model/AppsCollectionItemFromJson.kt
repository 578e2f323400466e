/*
 * Holds one app entry that kotlinx.serialization decodes from JSON.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.domain.model

import kotlinx.serialization.Serializable

/**
 * JSON without storeLink still decodes with an empty link, but every other field must be present.
 */
@Serializable
data class AppsCollectionItemFromJson(
    val id: Int,
    val appName: String,
    val colorHex: String,
    val storeAppIcon: String,
    val storeLink: String = "",
    val carouselGraphics: List<String>
)
