/*
 * Backs IMelodyLocalDataSource with IMelodyDao and bundled assets. Reads from the dao come back as
 * MelodyEntity rows and are converted through the mappers, while writes pass MelodyLocalModel
 * straight to the dao. getMelodiesLocalFromJson parses a JSON asset into the same model type, so
 * its result can be handed to insertMelodies.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IMelodyDao
import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel

class MelodyLocalDataSourceImpl(private val melodiesDao: IMelodyDao) : IMelodyLocalDataSource {
    override fun getAllMelodies(): Flow<List<MelodyLocalModel>> = melodiesDao.getAllMelodies().map { it.asMelodyLocalModels() }
    override fun insertMelody(melody: MelodyLocalModel) = melodiesDao.insertMelody(melody)
    /**
     * Inserts one melody at a time with no transaction shown, so an exception stops the loop and
     * leaves earlier melodies inserted.
     */
    override fun insertMelodies(melodies: List<MelodyLocalModel>) = melodies.forEach { insertMelody(it) }
    override fun updateMelodyPaidStatus(id: Long, paid: Boolean) = melodiesDao.updateMelodyPaidStatus(id, paid)
    /**
     * AssetManager.open throws IOException if the asset is missing; use closes the reader even
     * when reading fails.
     */
    override fun getMelodiesLocalFromJson(context: Context): List<MelodyLocalModel> =
        context.assets.open("raw/melodies.json")
            .bufferedReader()
            .use { it.readText() }
            .fromJson<List<MelodyLocalModel>>()
    /**
     * Widens the Int id to Long for the dao; a missing row stays null through the safe call
     * instead of reaching the mapper.
     */
    override fun getMelodyById(melodyId: Int): MelodyLocalModel? = melodiesDao.getMelodyById(melodyId.toLong())?.asMelodyLocalModel()
}
