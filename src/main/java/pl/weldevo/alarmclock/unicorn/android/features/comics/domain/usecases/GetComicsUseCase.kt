/*
 * Exposes the comics list as a Flow by handing the call straight to the injected repository, so
 * callers collect updates rather than a single snapshot.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.IComicsRepository
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

class GetComicsUseCase(
    private val comicsRepositoryImpl: IComicsRepository
) {
    operator fun invoke(): Flow<List<ComicModel>> {
        return comicsRepositoryImpl.getComics()
    }
}
