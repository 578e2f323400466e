/*
 * Reads and writes comic rows through comicsEntityQueries and logs each call at debug level.
 * getComics gives a Flow that re-runs the query after table changes and maps rows on
 * Dispatchers.IO. The count and last-unlocked lookups run once and block the caller. insertComics
 * sends each comic through insertComic, which passes every entity field in column order. The paid
 * flag can be changed by id or by sort_order.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import android.content.ContentValues.TAG
import android.util.Log

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity

class ComicsDaoImpl(private val alarmClockDatabase: AlarmClockDatabase) : IComicsDao {
    override fun getComics(): Flow<List<ComicsEntity>> {
        // TAG comes from android.content.ContentValues, so every log line in this class shares
        // that tag.
        Log.d(TAG, "Comics Debug: Dao ->  getComics")
        return alarmClockDatabase.comicsEntityQueries.getAllComics()
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    override fun getUnlockedComicsCount(): Long {
        Log.d(TAG, "Comics Debug: Dao ->  getUnlockedComicsCount")
        // executeAsOne throws unless the query yields exactly one row.
        return alarmClockDatabase.comicsEntityQueries.getUnlockedComicsCount().executeAsOne()
    }

    override fun getLastUnlockedComics(): ComicsEntity {
        Log.d(TAG, "Comics Debug: Dao ->  getUnlockedComicsCount")
        // Throws when there is no row to return or when there is more than one.
        return alarmClockDatabase.comicsEntityQueries.getLastUnlockedComics().executeAsOne()
    }

    override suspend fun insertComic(comic: ComicsEntity) {
        alarmClockDatabase.comicsEntityQueries.insertComic(
            comic.id,
            comic.sort_order,
            comic.paid,
            comic.source,
            comic.image_en_thumbnail,
            comic.image_en_url,
            comic.image_pl_thumbnail,
            comic.image_pl_url,
            comic.created_at,
            comic.updated_at,
            comic.texts
        )
    }

    override suspend fun insertComics(comic: List<ComicsEntity>) {
        Log.d(TAG, "Comics Debug: Dao ->  insertComics")
        // Each comic is written by its own insert statement with no enclosing transaction, so a
        // failure partway through leaves the earlier comics stored.
        comic.forEach { insertComic(it) }
    }

    override suspend fun updateComicPaidStatus(id: Long, paid: Boolean) {
        Log.d(TAG, "Comics Debug: Dao ->  updateComicPaidStatus")
        // updateComic takes the paid flag first and the id second, which matches the query's
        // parameter order.
        alarmClockDatabase.comicsEntityQueries.updateComic(paid, id)
    }

    override suspend fun updateComicPaidStatusBySortOrder(sortOrder: Long, paid: Boolean) {
        Log.d(TAG, "Comics Debug: Dao ->  updateComicPaidStatus")
        // The same update is keyed by sort_order, so every row with that sort_order is changed.
        alarmClockDatabase.comicsEntityQueries.updateComicBySortOrder(paid, sortOrder)
    }
}
