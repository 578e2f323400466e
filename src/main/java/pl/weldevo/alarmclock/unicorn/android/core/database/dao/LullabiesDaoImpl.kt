/*
 * Implements ILullabiesDao on the lullabyEntityQueries of AlarmClockDatabase. getLullabies turns
 * the all-lullabies query into a Flow that re-runs after table changes and maps rows on
 * Dispatchers.IO. The insert and both paid-status updates run synchronously on the caller's
 * thread.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.sqldelight.LullabyEntity

class LullabiesDaoImpl(private val alarmClockDatabase: AlarmClockDatabase) : ILullabiesDao {
    override fun getLullabies(): Flow<List<LullabyEntity>> {
        return alarmClockDatabase.lullabyEntityQueries.getAllLullabies()
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    override fun insertLullaby(lullaby: LullabyEntity) {
        // Arguments are bound in the query's parameter order, so a change to the entity's fields
        // or to the query's columns needs this call changed too.
        alarmClockDatabase.lullabyEntityQueries.insertLullaby(
            lullaby.id,
            lullaby.sortOrder,
            lullaby.paid,
            lullaby.name,
            lullaby.squareImageUrl,
            lullaby.squareThumbnailUrl,
            lullaby.panoramicImageUrl,
            lullaby.panoramicThumbnailUrl,
            lullaby.audioUrl,
            lullaby.createdAt,
            lullaby.updatedAt
        )
    }

    override fun updateLullabyPaidStatus(id: Long, paid: Boolean) {
        // updateLullaby takes paid before id.
        alarmClockDatabase.lullabyEntityQueries.updateLullaby(paid, id)
    }

    override fun updateLullabyPaidStatusBySortOrder(sortOrder: Long, paid: Boolean) {
        // Keyed by sortOrder, so every row that shares that sort order gets the new paid flag.
        alarmClockDatabase.lullabyEntityQueries.updateLullabyBySortOrder(paid, sortOrder)
    }
}
