/*
 * Represents one stored alarm row, with its enum and list fields kept in String columns through
 * the nested adapters.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.ColumnAdapter
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

/**
 * millisecondsSinceMidnight gives the ring time within the day; for example, 7:30 is 27,000,000.
 */
data class AlarmEntity(
    val id: Long,
    val title: String,
    val millisecondsSinceMidnight: Long,
    val isActive: Boolean,
    val disableMethod: DisableMethod,
    val daysOfWeek: List<DayOfWeek>,
    val difficultyLevel: DifficultyLvl,
    val melodyId: Long,
    val snoozeTime: Long,
    val gentleAlarm: Boolean,
    val snoozeAlarm: Boolean,
    val preAlarm: Boolean,
) {
    /**
     * Bundles the three ColumnAdapter instances that encode each non-primitive field as a String
     * when writing and decode it back when reading.
     */
    class Adapter(
        val disableMethodAdapter: ColumnAdapter<DisableMethod, String>,
        val daysOfWeekAdapter: ColumnAdapter<List<DayOfWeek>, String>,
        val difficultyLevelAdapter: ColumnAdapter<DifficultyLvl, String>,
    )
}
