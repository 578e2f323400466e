/*
 * Implements the settings repository by logging a debug line and then forwarding each call to the
 * local data source. Reads return the data source's flows directly, so subscribers see its
 * emissions without extra mapping or caching. Writes delegate to the matching update, and no value
 * is checked or transformed on the way.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import android.content.ContentValues.TAG
import android.util.Log
import kotlinx.coroutines.flow.Flow

class SettingsRepositoryImpl(
    private val settingsLocalDataSource: ISettingsLocalDataSource
) : ISettingsRepository {
    override fun getLastVisibleComic(): Flow<Int> {
        Log.d(TAG, "Settings Debug: Repository ->  getLastVisibleComic")
        return settingsLocalDataSource.lastVisibleComic
    }

    override fun updateLastVisibleComic(comic: Int) {
        Log.d(TAG, "Settings Debug: Repository ->  updateLastVisibleComic")
        settingsLocalDataSource.updateLastVisibleComic(comic)
    }

    override fun getEarnedCrowns(): Flow<Long> {
        Log.d(TAG, "Settings Debug: Repository ->  getEarnedCrowns")
        return settingsLocalDataSource.earnedCrowns
    }

    override fun getLocalPremiumStatus(): Flow<Boolean> {
        Log.d(TAG, "Settings Debug: Repository ->  getPremiumStatus")
        return settingsLocalDataSource.getIsLocalPremium()
    }

    /**
     * Suspends only to match the interface; the call it makes to updateEarnedCrownsByOne does not
     * suspend.
     */
    override suspend fun updateEarnedCrown() {
        Log.d(TAG, "Settings Debug: Repository ->  updateEarnedCrown")
        settingsLocalDataSource.updateEarnedCrownsByOne()
    }

    override suspend fun updateLocalPremiumStatus(newStatus: Boolean) {
        Log.d(TAG, "Settings Debug: Repository ->  updatePremiumStatus")
        settingsLocalDataSource.updateIsPremium(newStatus)
    }

    override fun getLastFiltersUnlockTime(): Flow<Long> {
        Log.d(TAG, "Settings Debug: Repository ->  getLastFiltersUnlockTime")
        return settingsLocalDataSource.lastFiltersUnlockTime
    }

    /**
     * The value is passed through unchanged, with no check on its range.
     */
    override suspend fun updateLastFiltersUnlockTime(newStatus: Long) {
        Log.d(TAG, "Settings Debug: Repository ->  updateLastFiltersUnlockTime")
        settingsLocalDataSource.updateLastFiltersUnlockTime(newStatus)
    }
}
