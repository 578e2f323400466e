/*
 * Serves the comic list as a flow built from the local data source, and advances which comics are
 * unlocked. getComics maps each local emission: it seeds an empty store from JSON read through the
 * context. When the store holds eight or fewer comics, it also fetches the remote list and writes
 * it back, keeping each stored comic's paid flag. unlockComic reads the last unlocked comic,
 * grants a crown, turns on the premium button, then clears the paid flag on the next one to three
 * comics by sort order.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.repository

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.Resource
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource.IComicsLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource.asComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource.ComicsApiService
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource.asComicLocalModels
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.IComicsRepository
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class ComicsRepositoryImpl(
    private val context: Context,
    private val comicsApiService: ComicsApiService,
    private val comicsLocalDataSource: IComicsLocalDataSource,
    private val settingsRepositoryImpl: ISettingsRepository,
    private val premiumRepositoryImpl: IPremiumRepository
) : IComicsRepository {

    /**
     * The seeding and fetching checks run on every emission, so the network call repeats while the
     * store holds eight comics or fewer.
     */
    override fun getComics(): Flow<List<ComicModel>> {
        Log.d(TAG, "Comics Debug: Repository ->  getComics")

        return comicsLocalDataSource.getComics().map { comics: List<LocalComicModel> ->
            Log.d(TAG, "Comics Debug: Repository ->  getComics -> local comics size: ${comics.size}")
            if (comics.isEmpty()) {
                Log.d(TAG, "Comics Debug: Repository ->  getComics -> parse local json")
                // Only an empty emitted list triggers seeding, and this emission still returns
                // that empty list.
                val comicsFromLocal = comicsLocalDataSource.getComicsLocalFromJson(context)
                comicsLocalDataSource.insertComics(comicsFromLocal)
            }

            // Remote comics are only stored; this emission still maps the local list
            if (comics.size <= 8) {
                // An empty store also reaches this branch, so one emission can both seed from JSON
                // and fetch remotely.
                Log.d(TAG, "Comics Debug: Repository ->  getComics -> fetch remote json")
                when (val response = comicsApiService.getComics()) {
                    is Response.Error -> Resource.error(response.throwable)
                    is Response.Success -> {
                        // A comic already stored keeps what the user unlocked.
                        val stored = comics.associateBy { it.id }
                        // Example: stored comic 5 has paid false and remote comic 5 has paid true,
                        // so the inserted copy has paid false; remote ids not yet stored keep
                        // their own values.
                        val comicsLocal = response.data.asComicLocalModels().map { remote ->
                            stored[remote.id]?.let { remote.copy(paid = it.paid) } ?: remote
                        }
                        comicsLocalDataSource.insertComics(comicsLocal)
                    }
                }
            }
            // Maps the list as it was emitted, before either insert above.
            comics.map { it.asComicModel() }
        }
    }

    override suspend fun unlockComic() {
        val lastUnlockedComic = comicsLocalDataSource.getLastUnlockedComics()
        // Sort order 103 returns at once, with no crown and no premium button change.
        if (lastUnlockedComic.sort_order == 103) {
            return
        }
        // Every other last unlocked comic earns a crown and turns on the premium button before any
        // comic is unlocked.
        settingsRepositoryImpl.updateEarnedCrown()
        premiumRepositoryImpl.setPremiumButtonStatus(true)
        Log.d(TAG, "unlockComic: " + lastUnlockedComic.sort_order)
        // Earlier comics unlock more following comics at once
        when (lastUnlockedComic.sort_order) {
            in 0..32 -> {
                // Example: a last unlocked sort order of 10 clears paid on 11, 12 and 13.
                comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 1L, false)
                comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 2L, false)
                comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 3L, false)
            }
            in 33..62 -> {
                // Example: 40 clears 41 and 42; from 63 up, and for negative orders, the else
                // branch clears only the next one.
                comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 1L, false)
                comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 2L, false)
            }
            else -> comicsLocalDataSource.updateComicPaidStatusBySortOrder(lastUnlockedComic.sort_order + 1L, false)
        }
    }



}
