/*
 * Suspending wrapper that asks the comics repository to unlock a comic; it takes no id and returns
 * nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases

import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.IComicsRepository

class UnlockComicUseCase (
    private val comicsRepositoryImpl: IComicsRepository
) {
    suspend operator fun invoke() {
        comicsRepositoryImpl.unlockComic()
    }
}
