/*
 * Serializable data model pairing a type string with a list of TextWriteListItem entries.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TextWriteList(
    val type: String,
    val list: List<TextWriteListItem>
)
