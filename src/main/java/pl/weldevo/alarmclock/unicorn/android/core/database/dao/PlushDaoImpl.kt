/*
 * Wraps the SQLDelight plush queries behind IPlushDao. Reads return Flows that re-run their query
 * on Dispatchers.IO each time the underlying tables change. Writes call the generated queries
 * directly. The active plush is set by passing the fixed ID in eSelectedPlushTableID together with
 * the plush's id, and is read back as a single nullable row.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.sqldelight.PlushEntity

class PlushDaoImpl(
    private val alarmClockDatabase: AlarmClockDatabase,
) : IPlushDao {

    private val eSelectedPlushTableID = 128L

    override fun getAllPlushies(): Flow<List<PlushEntity>> =
        alarmClockDatabase.plushEntityQueries.getAllPlushies()
            .asFlow()
            .mapToList(Dispatchers.IO)

    override suspend fun insertPlush(plush: PlushEntity) {
        alarmClockDatabase.plushEntityQueries.insertPlush(
            id = plush.id,
            name = plush.name,
            sortOrder = plush.sortOrder,
            paid = plush.paid,
            createdAt = plush.createdAt,
            updatedAt = plush.updatedAt,
            imageUrl = plush.imageUrl,
            imageThumbnail = plush.imageThumbnail,
            image2Url = plush.image2Url,
            image2Thumbnail = plush.image2Thumbnail
        )
    }

    /**
     * Each plush is inserted as its own statement, with no transaction in this method, so a
     * failure midway keeps the rows already written; an empty list does nothing.
     */
    override suspend fun insertPlushies(plushies: List<PlushEntity>) {
        plushies.forEach {
            insertPlush(it)
        }
    }

    override suspend fun updatePlushPaidStatus(id: Long, paid: Boolean) {
        // The generated query takes the paid flag first and the id second.
        alarmClockDatabase.plushEntityQueries.updatePlushPaidStatus(paid, id)
    }

    override suspend fun setActivePlush(id: Long) {
        alarmClockDatabase.plushEntityQueries.updateActivePlush(eSelectedPlushTableID, id)
    }

    /**
     * Emits null while the active-plush query returns no row.
     */
    override fun getActivePlush(): Flow<PlushEntity?> =
        alarmClockDatabase.plushEntityQueries.getActivePlush()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
}
