/*
 * Stores an id as the last visible comic through the settings repository, synchronously rather
 * than as a suspend call.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class SaveLastVisibleComicUseCase (
    private val settingsRepositoryImpl: ISettingsRepository
) {
    operator fun invoke(id: Int) {
        settingsRepositoryImpl.updateLastVisibleComic(id)
    }
}
