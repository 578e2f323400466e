/*
 * Defines the settings table: a Flow of all settings rows, an insert, and single-field updates for
 * the last visible comic, filter unlock time, earned crowns and the premium flag.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.sqldelight.SettingsEntity

interface ISettingsDao {
    fun getAllSettingsEntity(): Flow<List<SettingsEntity>>
    fun updateLastVisibleComic(lastVisibleComic: Long)
    fun updateLastFiltersUnlockTime(lastUnlockTime: Long)
    fun updateEarnedCrowns(earnedCrowns: Long)
    fun updateEarnedCrownsByOne()
    fun updateIsPremium(isPremium: Boolean)
    fun insertSettingsEntity(entity: SettingsEntity)
}
