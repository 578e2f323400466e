/*
 * Holds one alarm's stored settings; as a data class, its equality, hash and copy cover every
 * constructor field.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models

import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

/**
 * Only id and preAlarm are val; changing any other field in place changes the results of equals
 * and hashCode.
 */
data class AlarmLocalModel(
    val id: Int?,
    var title: String,
    var millisecondsSinceMidnight: Long,
    var isActive: Boolean,
    var disableMethod: DisableMethod,
    var daysOfWeek: List<DayOfWeek>,
    var difficultyLvl: DifficultyLvl,
    var snoozeTime: Int,
    var melodyId: Int,
    var gentleAlarm: Boolean,
    var snoozeAlarm: Boolean,
    val preAlarm: Boolean,
)
