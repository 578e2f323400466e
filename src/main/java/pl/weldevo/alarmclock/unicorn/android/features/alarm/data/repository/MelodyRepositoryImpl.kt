/*
 * Exposes melodies from the local data source as a Flow of domain Melody values, and fills storage
 * from bundled JSON through the context whenever an emission is empty. Paid-status updates go
 * straight to the data source, and single lookups fall back to a default melody.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.IMelodyLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody

class MelodyRepositoryImpl(
    private val context: Context,
    private val localDataSourceImpl: IMelodyLocalDataSource
) : IMelodyRepository {

    override fun getAllMelodies(): Flow<List<Melody>> =
        localDataSourceImpl.getAllMelodies().map { melodies ->
            // Seed the database from the bundled JSON when it holds no melodies yet
            if (melodies.isEmpty()) {
                // This shadows the outer list, so the mapping below still uses the empty one, and
                // the emission that fills storage gives an empty list.
                val melodies = localDataSourceImpl.getMelodiesLocalFromJson(context)
                localDataSourceImpl.insertMelodies(melodies)
            }
            melodies.map { it.asMelody() }
        }

    override fun updateMelodyPaidStatus(id: Long, paid: Boolean) {
        localDataSourceImpl.updateMelodyPaidStatus(id, paid)
    }

    override fun getMelody(melodyId: Int): Melody =
        localDataSourceImpl.getMelodyById(melodyId)?.asMelody() ?: Melody.default()
}
