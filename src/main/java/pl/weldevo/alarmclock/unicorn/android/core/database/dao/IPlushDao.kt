/*
 * Defines plush rows: Flows of all plushies and of the active one, which is nullable, suspending
 * single and bulk inserts, selection of the active plush, and paid-status updates.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.sqldelight.PlushEntity

interface IPlushDao {
    fun getAllPlushies(): Flow<List<PlushEntity>>
    fun getActivePlush(): Flow<PlushEntity?>
    suspend fun insertPlush(plush: PlushEntity)
    suspend fun setActivePlush(id: Long)
    suspend fun updatePlushPaidStatus(id: Long, paid: Boolean)
    suspend fun insertPlushies(plushies: List<PlushEntity>)
}
