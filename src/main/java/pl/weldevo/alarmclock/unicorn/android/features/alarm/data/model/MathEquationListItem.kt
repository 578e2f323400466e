/*
 * Serializable item holding an equation and its result, both stored as strings.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MathEquationListItem(
    val equation: String,
    val result: String
)
