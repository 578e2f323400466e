/*
 * Contract for melody storage. It combines a reactive read of all melodies with writes and
 * lookups, plus loading melody records from a source that needs an Android Context.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel

interface IMelodyLocalDataSource {
    fun getAllMelodies(): Flow<List<MelodyLocalModel>>
    fun insertMelody(melody: MelodyLocalModel)
    fun insertMelodies(melodies: List<MelodyLocalModel>)
    /**
     * Takes the id as Long, while getMelodyById takes an Int.
     */
    fun updateMelodyPaidStatus(id: Long, paid: Boolean)
    /**
     * Needs a Context to reach the app's bundled assets.
     */
    fun getMelodiesLocalFromJson(context: Context): List<MelodyLocalModel>
    fun getMelodyById(melodyId: Int): MelodyLocalModel?
}
