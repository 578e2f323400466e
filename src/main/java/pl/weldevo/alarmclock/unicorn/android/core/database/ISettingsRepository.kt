/*
 * Declares the settings operations callers use. Each value is read as a Flow and changed through a
 * matching update, most of them suspending.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import kotlinx.coroutines.flow.Flow

interface ISettingsRepository {
    fun updateLastVisibleComic(comic: Int)
    fun getLastVisibleComic(): Flow<Int>
    fun getEarnedCrowns(): Flow<Long>
    fun getLocalPremiumStatus(): Flow<Boolean>
    /**
     * Takes no value; the implementation delegates to a by-one crown update.
     */
    suspend fun updateEarnedCrown()
    suspend fun updateLocalPremiumStatus(newStatus: Boolean)

    fun getLastFiltersUnlockTime(): Flow<Long>
    suspend fun updateLastFiltersUnlockTime(newStatus: Long)
}
