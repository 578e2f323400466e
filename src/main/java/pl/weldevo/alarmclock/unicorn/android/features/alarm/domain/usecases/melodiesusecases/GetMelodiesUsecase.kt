/*
 * Returns the repository's flow of all melodies unchanged, so collectors see each list the
 * repository emits.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody

class GetMelodiesUsecase(private val melodyRepository: IMelodyRepository) {
    operator fun invoke(): Flow<List<Melody>> =
            melodyRepository.getAllMelodies()
}
