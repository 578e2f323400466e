/*
 * Defines lullaby rows: a Flow of all lullabies, a single insert, and paid-status updates keyed by
 * id or by sort order, none of them suspending.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.sqldelight.LullabyEntity

interface ILullabiesDao {
    fun getLullabies(): Flow<List<LullabyEntity>>
    fun insertLullaby(lullaby: LullabyEntity)
    fun updateLullabyPaidStatus(id: Long, paid: Boolean)
    fun updateLullabyPaidStatusBySortOrder(sortOrder: Long, paid: Boolean)
}
