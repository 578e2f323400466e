/*
 * Keeps one settings row, always addressed by settingsTableID, and logs every call.
 * getAllSettingsEntity creates that row with defaults when the table is empty, then returns a Flow
 * that re-queries on Dispatchers.IO after each change. The update methods only target the row by
 * that ID, so they change nothing until the row exists. None of the methods suspend, so the count
 * check and all writes run on the caller's thread.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import android.content.ContentValues.TAG
import android.util.Log
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.sqldelight.SettingsEntity

class SettingsDaoImpl(
    private val alarmClockDatabase: AlarmClockDatabase,
) : ISettingsDao {

    private val settingsTableID = 128L

    override fun getAllSettingsEntity(): Flow<List<SettingsEntity>> {
        Log.d(TAG, "Settings Debug: Dao ->  getAllSettingsEntity")
        // The count runs synchronously on every call, so the defaults are inserted only while the
        // table has no rows.
        val settingsExist = alarmClockDatabase.settingsEntityQueries.countRows().executeAsOne() > 0
        if (!settingsExist) {
            // The defaults are 0 crowns, not premium, comic 1, and -1 as the filters unlock time.
            insertSettingsEntity(
                SettingsEntity(
                    id = settingsTableID,
                    earnedCrowns = 0,
                    isPremium = false,
                    lastVisibleComic = 1,
                    lastFiltersUnlockTime = -1
                )
            )
        }
        return alarmClockDatabase.settingsEntityQueries.getAllSettingsEntity()
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    override fun insertSettingsEntity(entity: SettingsEntity) {
        Log.d(TAG, "Settings Debug: Dao ->  insertSettingsEntity")
        with(entity) {
            // The entity's own id is ignored and settingsTableID is written instead, so any entity
            // passed here targets the same row.
            alarmClockDatabase.settingsEntityQueries.insertSettingsEntity(
                settingsTableID,
                isPremium,
                earnedCrowns,
                lastVisibleComic,
                lastFiltersUnlockTime
            )
        }
    }

    override fun updateEarnedCrowns(earnedCrowns: Long) {
        Log.d(TAG, "Settings Debug: Dao ->  updateEarnedCrowns")
        alarmClockDatabase.settingsEntityQueries.updateEarnedCrowns(earnedCrowns, settingsTableID)
    }

    override fun updateIsPremium(isPremium: Boolean) {
        Log.d(TAG, "Settings Debug: Dao ->  updateIsPremium")
        alarmClockDatabase.settingsEntityQueries.updateIsPremium(isPremium, settingsTableID)
    }

    override fun updateLastVisibleComic(lastVisibleComic: Long) {
        Log.d(TAG, "Settings Debug: Dao ->  updateLastVisibleComic")
        alarmClockDatabase.settingsEntityQueries.updateLastVisibleComic(lastVisibleComic, settingsTableID)
    }

    override fun updateEarnedCrownsByOne() {
        Log.d(TAG, "Settings Debug: Dao ->  updateEarnedCrownsByOne")
        // Only the row ID is passed, so the new count is worked out by the query rather than read
        // and written back here.
        alarmClockDatabase.settingsEntityQueries.updateEarnedCrownsByOne(settingsTableID)
    }

    override fun updateLastFiltersUnlockTime(lastUnlockTime: Long) {
        Log.d(TAG, "Settings Debug: Dao ->  updateLastFiltersUnlockTime")
        alarmClockDatabase.settingsEntityQueries.updateLastFiltersUnlockTime(
            lastUnlockTime,
            settingsTableID
        )
    }
}
