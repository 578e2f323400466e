/*
 * Reads and writes alarm rows through the generated alarmEntityQueries of AlarmClockDatabase. The
 * two Flow methods re-run their query whenever the alarm table changes and map rows on
 * Dispatchers.IO. getAlarmById and alarmsList run the query once on the caller's thread.
 * insertAlarm writes a row and then reads back the last inserted row id to return the stored
 * entity.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity

class AlarmDaoImpl(private val db: AlarmClockDatabase) : IAlarmDao {

    override fun getAllAlarms(): Flow<List<AlarmEntity>> =
        db.alarmEntityQueries.getAllAlarms()
            .asFlow()
            .mapToList(Dispatchers.IO)

    /**
     * Emits null while no row has this id, and emits null again if that row is later deleted.
     */
    override fun getAlarmFlowById(id: Int): Flow<AlarmEntity?> =
        db.alarmEntityQueries.getAlarmById(id.toLong())
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)

    override fun getAlarmById(id: Int): AlarmEntity? {
        return db.alarmEntityQueries.getAlarmById(id.toLong()).executeAsOneOrNull()
    }

    override suspend fun alarmsList(): List<AlarmEntity> =
        db.alarmEntityQueries.getAllAlarms().executeAsList()

    /**
     * Arguments are bound in the query's parameter order, so they must be reordered together with
     * the query; Int fields are widened to Long for their columns.
     */
    override suspend fun insertAlarm(alarm: AlarmLocalModel): AlarmEntity {
        db.alarmEntityQueries.insertAlarm(
            alarm.id?.toLong(),
            alarm.title,
            alarm.millisecondsSinceMidnight,
            alarm.isActive,
            alarm.disableMethod,
            alarm.daysOfWeek,
            alarm.difficultyLvl,
            alarm.melodyId.toLong(),
            alarm.snoozeTime.toLong(),
            alarm.gentleAlarm,
            alarm.snoozeAlarm,
            alarm.preAlarm
        )
        // The last-insert id must be read right after the insert, before any other insert runs; it
        // is narrowed to Int, and !! throws if no row is found under it.
        return getAlarmById(
            db.alarmEntityQueries.selectLastInsertRowId().executeAsOne().toInt()
        )!!
    }

    override suspend fun deleteAlarm(id: Int) {
        db.alarmEntityQueries.deleteAlarm(id.toLong())
    }
}
