/*
 * Maps a list of DayOfWeek values to one comma-separated string of their enum names, and maps such
 * a string back to the list.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.columnadapters

import app.cash.sqldelight.ColumnAdapter

import pl.weldevo.alarmclock.unicorn.data.DayOfWeek

class DaysOfWeekAdapter : ColumnAdapter<List<DayOfWeek>, String> {
    override fun decode(databaseValue: String): List<DayOfWeek> {
        // Blank pieces are dropped, so the empty string that an empty list encodes to decodes back
        // to an empty list; a name that matches no DayOfWeek makes first() throw.
        return databaseValue.split(",")
            .filter { it.isNotBlank() }
            .map { dayName -> DayOfWeek.values().first { it.name == dayName } }
    }

    override fun encode(value: List<DayOfWeek>): String {
        return value.joinToString(",") { it.name }
    }
}
