/*
 * Unlocks a melody in three ordered steps: it records an earned crown in settings, sets the
 * premium button status to true, then marks the melody as paid.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

class UnlockMelodyUseCase(private val melodyRepository: IMelodyRepository,
                          private val settingsRepositoryImpl: ISettingsRepository,
                          private val premiumRepositoryImpl: IPremiumRepository)
{
    suspend operator fun invoke(melody: Melody){
        settingsRepositoryImpl.updateEarnedCrown()
        premiumRepositoryImpl.setPremiumButtonStatus(true)
        // The id is widened to Long for the repository, and an exception from either earlier step
        // skips this update.
        melodyRepository.updateMelodyPaidStatus(melody.id.toLong(), true)
    }
}
