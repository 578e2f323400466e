/*
 * Describes one melody entry; kotlinx.serialization generates its serializer from these
 * constructor fields.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models

import kotlinx.serialization.Serializable
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

/**
 * Property names such as sortOder are used as the serialized keys exactly as spelled.
 */
@Serializable
data class MelodyLocalModel(
    val id: Long,
    val name: String,
    val sortOder: Long,
    val paid: Boolean,
    val category: MelodiesCategories,
    val audioUrl: String
)
