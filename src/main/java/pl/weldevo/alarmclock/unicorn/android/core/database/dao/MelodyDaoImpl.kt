/*
 * Implements IMelodyDao on melodyEntityQueries. getAllMelodies re-emits the melody list after
 * table changes and maps rows on Dispatchers.Default, not on IO as the other DAOs here do. The
 * insert, the paid update and the lookup by id run synchronously.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity

class MelodyDaoImpl(private val db: AlarmClockDatabase) : IMelodyDao {

    override fun getAllMelodies(): Flow<List<MelodyEntity>> =
        db.melodyEntityQueries.getAllMelodies()
            .asFlow()
            .mapToList(Dispatchers.Default)

    override fun insertMelody(melody: MelodyLocalModel) {
        // Named arguments bind each model field. The model's category fills categoryId, and
        // sortOder keeps that spelling in both the model and the query.
        db.melodyEntityQueries.insertMelody(
            id = melody.id,
            name = melody.name,
            sortOder = melody.sortOder,
            paid = melody.paid,
            categoryId = melody.category,
            audioUrl = melody.audioUrl
        )
    }

    override fun updateMelodyPaidStatus(id: Long, paid: Boolean) {
        db.melodyEntityQueries.updateMelodyPaidStatus(paid, id)
    }

    override fun getMelodyById(id: Long): MelodyEntity? {
        // Returns null for an id with no row; throws if more than one row matches.
        return db.melodyEntityQueries.getMelodyById(id).executeAsOneOrNull()
    }
}
