/*
 * Returns the stored last-visible comic value as a Flow of Int, read directly from the settings
 * repository with no mapping.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository

class GetLastVisibleComicUseCase (
    private val settingsRepositoryImpl: ISettingsRepository
) {
    operator fun invoke(): Flow<Int> {
        return settingsRepositoryImpl.getLastVisibleComic()
    }
}
