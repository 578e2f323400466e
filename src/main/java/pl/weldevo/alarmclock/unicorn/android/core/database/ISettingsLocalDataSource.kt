/*
 * Declares a settings store that is read through flows and written through update calls, covering
 * comic position, crowns, premium flag and filter unlock time.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository.PremiumSettingsModel

interface ISettingsLocalDataSource {
    fun updateLastVisibleComic(comic: Int)

    val lastVisibleComic: Flow<Int>
    suspend fun insertSettings()
    val settings: Flow<PremiumSettingsModel>

    fun getIsLocalPremium(): Flow<Boolean>
    val earnedCrowns: Flow<Long>
    suspend fun updateEarnedCrowns(earnedCrowns: Long)
    suspend fun updateIsPremium(isPremium: Boolean)
    /**
     * Unlike the other crown and premium updates, this one does not suspend.
     */
    fun updateEarnedCrownsByOne()

    val lastFiltersUnlockTime: Flow<Long>
    suspend fun updateLastFiltersUnlockTime(lastUnlockTime: Long)

}
