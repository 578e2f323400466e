/*
 * Defines alarm storage: observable queries as Flows, a one-shot lookup by id, a suspending list
 * read, and suspending insert and delete.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.dao

import kotlinx.coroutines.flow.Flow

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity

interface IAlarmDao {
    fun getAllAlarms(): Flow<List<AlarmEntity>>
    fun getAlarmFlowById(id: Int): Flow<AlarmEntity?>
    fun getAlarmById(id: Int): AlarmEntity?
    suspend fun alarmsList(): List<AlarmEntity>
    /**
     * Returns the entity as stored, with its database-assigned id.
     */
    suspend fun insertAlarm(alarm: AlarmLocalModel): AlarmEntity
    suspend fun deleteAlarm(id: Int)
}
