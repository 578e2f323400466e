/*
 * Implements lullaby storage on top of a DAO and converts between database entities and domain
 * models with the mapping extensions. Reads come back as a flow that maps each emitted list, and
 * writes go straight to the DAO.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ILullabiesDao
import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel

class LullabyLocalDataSourceImpl(
    private val lullabiesDao: ILullabiesDao,
) : ILullabyLocalDataSource {

    /**
     * This is a getter, so each access builds a new mapped flow from the DAO's query.
     */
    override val lullabies: Flow<List<LullabyModel>>
        get() = lullabiesDao.getLullabies()
            .map {
                it.asLullabiesModels()
            }

    /**
     * Inserts one row at a time, with no transaction opened here, and an empty list makes no DAO
     * call.
     */
    override fun insertLullabies(lullabies: List<LullabyModel>) {
        lullabies.forEach {
            insertLullaby(it)
        }
    }

    override fun insertLullaby(lullaby: LullabyModel) {
        lullabiesDao.insertLullaby(lullaby.asLullabyEntity())
    }

    override fun updateLullabyPaidStatus(id: Long, paid: Boolean) {
        lullabiesDao.updateLullabyPaidStatus(id, paid)
    }

    override fun updateLullabyPaidStatusBySortOrder(sortOrder: Long, paid: Boolean) {
        lullabiesDao.updateLullabyPaidStatusBySortOrder(sortOrder, paid)
    }

    override fun getLullabiesLocalFromJson(context: Context): List<LullabyModel> {
        // Reads the whole asset as text, closes the reader through use, and then parses the text
        // as a list of models.
        val jsonString = context.assets.open("raw/lullabies.json").bufferedReader().use { it.readText() }
        return jsonString.fromJson<List<LullabyModel>>()
    }
}
