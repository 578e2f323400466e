/*
 * Wraps the repository's plush-list query in an invokable use case, passing the Flow of lists
 * through unchanged.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

class GetPlushiesUseCase(private val plushiesRepositoryImpl: IPlushiesRepository) {

    /**
     * Each emission is a whole List, not single plush items.
     */
    operator fun invoke(): Flow<List<PlushModel>> {
        return plushiesRepositoryImpl.getPlushies()
    }
}
