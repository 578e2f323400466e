/*
 * Defines melody rows: a Flow of all melodies, an insert from a MelodyLocalModel, a paid-status
 * update by id, and a lookup by id.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity

interface IMelodyDao {
    fun getAllMelodies(): Flow<List<MelodyEntity>>
    fun insertMelody(melody: MelodyLocalModel)
    fun updateMelodyPaidStatus(id: Long, paid: Boolean)
    /**
     * Returns null when no melody has this id.
     */
    fun getMelodyById(id: Long): MelodyEntity?

}
