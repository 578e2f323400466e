/*
 * Declares the on-device comic storage contract: an observable comic list, an unlocked count and
 * last unlocked comic, suspend inserts and paid-flag updates by id or sort order, and parsing of a
 * bundled JSON list.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel

interface IComicsLocalDataSource {
    fun getComics(): Flow<List<LocalComicModel>>

    fun getUnlockedComicsCount(): Long

    fun getLastUnlockedComics(): LocalComicModel

    suspend fun insertComic(comic: LocalComicModel)

    suspend fun insertComics(comics: List<LocalComicModel>)

    suspend fun updateComicPaidStatus(
        id: Int,
        paid: Boolean,
    )

    suspend fun updateComicPaidStatusBySortOrder(
        sortOrder: Long,
        paid: Boolean,
    )

    /**
     * Takes a Context because this list is read from app assets rather than the database.
     */
    fun getComicsLocalFromJson(context: Context): List<LocalComicModel>
}
