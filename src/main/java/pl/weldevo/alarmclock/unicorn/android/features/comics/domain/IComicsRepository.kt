/*
 * Declares a comics source: a Flow emitting comic lists and a suspending call that unlocks a
 * comic.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

interface IComicsRepository {
    fun getComics(): Flow<List<ComicModel>>
    suspend fun unlockComic()
}
