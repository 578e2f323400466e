/*
 * Loads plush data from two sources: a JSON file bundled in the app assets, and a DAO whose
 * entities are converted to and from LocalPlushModel. Reads return Flows that map each DAO
 * emission. Writes are suspend calls that convert models to entities or widen Int ids to Long
 * before reaching the DAO.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IPlushDao
import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.LocalPlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

class PlushiesLocalDataSourceImpl(val plushDao: IPlushDao) :
    IPlushiesLocalDataSource {

    override fun getPlushiesLocalFromJson(context: Context): List<RemotePlushModel> {
        // The use block closes the reader even when readText throws.
        val json = context.assets.open("raw/plushies.json")
            .bufferedReader().use { it.readText() }
        // The target type of fromJson is inferred from the declared return type.
        return json.fromJson()
    }

    override fun getPlushies(): Flow<List<LocalPlushModel>> {
        // The conversion reruns on every list the DAO emits.
        return plushDao.getAllPlushies().map { it.toLocalPlushModels() }
    }

    override suspend fun insertPlush(plushModel: LocalPlushModel) {
        plushDao.insertPlush(plushModel.asPlushEntity())
    }

    override suspend fun insertPlushies(plushModels: List<LocalPlushModel>) {
        plushDao.insertPlushies(plushModels.map { it.asPlushEntity() })
    }

    override suspend fun updatePlushPaidStatus(id: Int, paid: Boolean) {
        // Int ids are widened to Long for the DAO.
        plushDao.updatePlushPaidStatus(id.toLong(), paid)
    }

    override suspend fun setActivePlush(newActivePlushID: Int) {
        plushDao.setActivePlush(newActivePlushID.toLong())
    }

    override fun getActivePlush(): Flow<LocalPlushModel?> {
        // A null emission stays null, so callers can see that no plush is active.
        return plushDao.getActivePlush().map { it?.asLocalPlushModel() }
    }
}
