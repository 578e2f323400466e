/*
 * Makes a plush the active one, unlocking it in the same call.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository

class SetActivePlushUseCase(private val plushiesRepositoryImpl: IPlushiesRepository) {

    suspend operator fun invoke(newActivePlushID: Int) {
        // Unlock runs before activation; if it throws, setActivePlush is never reached.
        plushiesRepositoryImpl.unlockPlush(newActivePlushID)
        plushiesRepositoryImpl.setActivePlush(newActivePlushID)
    }
}
