/*
 * Wraps the comics DAO behind the local data source interface, converting values with
 * asComicEntity on the way in and asComicLocalModel(s) on the way out, and logging each call under
 * a debug tag. Reads go through the DAO: the comic list arrives as a Flow mapped on every
 * emission, beside a plain count and a last-unlocked lookup. Writes are suspend calls that insert
 * comics or set the paid flag, either by id or by sort order. A separate path bypasses the
 * database and parses a JSON file bundled in the app assets.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IComicsDao
import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel

class ComicsLocalDataSourceImpl(
    private val comicsDao: IComicsDao,
) : IComicsLocalDataSource {
    /**
     * The log line fires when the flow is built, not on each emission; every list the DAO flow
     * emits is converted whole before collectors see it.
     */
    override fun getComics(): Flow<List<LocalComicModel>> {
        Log.d(TAG, "Comics Debug: local data source ->  getComics")
        return comicsDao
            .getComics()
            .map { it.asComicLocalModels() }
    }

    override fun getUnlockedComicsCount(): Long {
        Log.d(TAG, "Comics Debug: local data source ->  getUnlockedComicsCount")
        return comicsDao.getUnlockedComicsCount()
    }

    override fun getLastUnlockedComics(): LocalComicModel {
        Log.d(TAG, "Comics Debug: local data source ->  getUnlockedComicsCount")
        return comicsDao.getLastUnlockedComics().asComicLocalModel()
    }

    override suspend fun insertComic(comic: LocalComicModel) {
        Log.d(TAG, "Comics Debug: local data source ->  insertComic")
        comicsDao.insertComic(comic.asComicEntity())
    }

    override suspend fun insertComics(comics: List<LocalComicModel>) {
        Log.d(TAG, "Comics Debug: local data source ->  insertComics")
        // The list is converted in full first and handed to the DAO in one call, so an empty list
        // still reaches the DAO as an empty batch.
        comicsDao.insertComics(comics.map { it.asComicEntity() })
    }

    override suspend fun updateComicPaidStatus(
        id: Int,
        paid: Boolean,
    ) {
        Log.d(TAG, "Comics Debug: local data source ->  updateComicPaidStatus")
        // The Int id is widened to Long for the DAO, for example 7 becomes 7L, which cannot
        // overflow.
        comicsDao.updateComicPaidStatus(id.toLong(), paid)
    }

    override suspend fun updateComicPaidStatusBySortOrder(
        sortOrder: Long,
        paid: Boolean,
    ) {
        Log.d(TAG, "Comics Debug: local data source ->  updateComicPaidStatus")
        comicsDao.updateComicPaidStatusBySortOrder(sortOrder, paid)
    }

    // Reads the comics list bundled in the app assets
    override fun getComicsLocalFromJson(context: Context): List<LocalComicModel> {
        Log.d(TAG, "Comics Debug: local data source ->  getComicsLocalFromJson")
        // The use block closes the reader even if readText throws, and the whole asset is held in
        // memory as one string; a missing file makes open throw an IOException.
        val json =
            context.assets
                .open("raw/comics.json")
                .bufferedReader()
                .use { it.readText() }
        // The explicit type argument tells fromJson to build a list of LocalComicModel.
        return fromJson<List<LocalComicModel>>(json)
    }
}
