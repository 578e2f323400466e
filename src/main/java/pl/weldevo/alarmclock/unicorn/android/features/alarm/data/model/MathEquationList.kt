/*
 * Serializable data model pairing a type string with a list of equation items.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MathEquationList(
    val type: String,
    val list: List<MathEquationListItem>
)
