/*
 * Wraps the repository's active-plush query in an invokable use case with no extra logic.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

class GetActivePlushUseCase(private val plushiesRepositoryImpl: IPlushiesRepository) {

    /**
     * Not suspending, so it can be called outside a coroutine; the caller collects the returned
     * Flow.
     */
    operator fun invoke(): Flow<PlushModel> {
        return plushiesRepositoryImpl.getActivePlush()
    }
}
