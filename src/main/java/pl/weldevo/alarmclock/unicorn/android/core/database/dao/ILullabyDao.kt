/*
 * Defines the storage of bare lullaby ids as Ints: observe all of them, insert one, and delete
 * one.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

interface ILullabyDao {
    fun getAllLullabies(): Flow<List<Int>>
    suspend fun insertLullaby(id: Int)
    suspend fun deleteLullaby(id: Int)
}
