/*
 * Exposes settings stored through the settings DAO as one flow per field and passes each update
 * straight to the DAO. Every read takes the DAO's stream of all settings rows and maps each
 * emission to its last row, so only that row's values are seen.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import android.content.ContentValues.TAG
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ISettingsDao
import pl.weldevo.alarmclock.unicorn.android.features.menu.data.localDataSource.asPremiumSettings
import pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository.PremiumSettingsModel

class SettingsLocalDataSourceImpl(
    private val settingsDao: ISettingsDao
) : ISettingsLocalDataSource {

    /**
     * The log line runs each time the property is read, not on each emission. Each emitted list
     * must hold at least one row, because last() throws on an empty list and fails the flow.
     */
    override val settings: Flow<PremiumSettingsModel> get() {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  getSettings")
        return settingsDao.getAllSettingsEntity().map { it.last().asPremiumSettings() }
    }

    override suspend fun insertSettings() {
    }

    override val lastVisibleComic: Flow<Int> get() {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  getLastVisibleComic")
        // The stored Long is narrowed to Int here, and updateLastVisibleComic widens it back with
        // toLong.
        return settingsDao.getAllSettingsEntity().map {
            it.last().lastVisibleComic.toInt()
        }
    }

    override fun updateLastVisibleComic(lastVisibleComic: Int) {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  updateLastVisibleComic")
        settingsDao.updateLastVisibleComic(lastVisibleComic.toLong())
    }

    override val earnedCrowns: Flow<Long> get() {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  getEarnedCrowns")
        return settingsDao.getAllSettingsEntity().map {
            it.last().earnedCrowns
        }
    }

    override suspend fun updateEarnedCrowns(earnedCrowns: Long) {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  updateEarnedCrowns")
        settingsDao.updateEarnedCrowns(earnedCrowns)
    }

    /**
     * The increment is done inside the DAO, so this class never reads the crown count before
     * writing it.
     */
    override fun updateEarnedCrownsByOne() {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  updateEarnedCrownsByOne")
        settingsDao.updateEarnedCrownsByOne()
    }

    /**
     * Being a function rather than a property, every call builds a new mapped flow over the DAO
     * stream.
     */
    override fun getIsLocalPremium(): Flow<Boolean> {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  getIsPremium")
        return settingsDao.getAllSettingsEntity().map { it.last().isPremium }
    }

    override suspend fun updateIsPremium(isPremium: Boolean) {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  updateIsPremium")
        settingsDao.updateIsPremium(isPremium)
    }

    override val lastFiltersUnlockTime: Flow<Long> get() {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  getLastFiltersUnlockTime")
        return settingsDao.getAllSettingsEntity().map { it.last().lastFiltersUnlockTime }
    }

    override suspend fun updateLastFiltersUnlockTime(lastUnlockTime: Long) {
        Log.d(TAG, "Settings Debug: LocalDataSource ->  updateLastFiltersUnlockTime")
        settingsDao.updateLastFiltersUnlockTime(lastUnlockTime)
    }
}
