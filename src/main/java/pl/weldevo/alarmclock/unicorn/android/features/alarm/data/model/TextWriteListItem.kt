/*
 * Holds one piece of text as a kotlinx-serializable value.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TextWriteListItem(
    val text: String
)
