/*
 * Defines comic storage: a Flow of all comics, blocking reads of the unlocked count and of the
 * last unlocked comic, and suspending inserts and paid-status updates.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity

interface IComicsDao {
    fun getComics(): Flow<List<ComicsEntity>>
    fun getUnlockedComicsCount(): Long
    fun getLastUnlockedComics(): ComicsEntity
    suspend fun insertComic(comic: ComicsEntity)
    suspend fun insertComics(comics: List<ComicsEntity>)
    suspend fun updateComicPaidStatus(id: Long, paid: Boolean)
    suspend fun updateComicPaidStatusBySortOrder(sortOrder: Long, paid: Boolean)
}
