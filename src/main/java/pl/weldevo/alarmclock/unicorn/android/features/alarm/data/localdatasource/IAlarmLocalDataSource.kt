/*
 * Contract for alarm storage that mixes two result types: alarmsList and insertAlarm return domain
 * Alarm values, while the flows and the id lookup return database AlarmEntity rows.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity

interface IAlarmLocalDataSource {
    suspend fun alarmsList(): List<Alarm>
    fun getAllAlarms(): Flow<List<AlarmEntity>>
    /**
     * The nullable element type lets the flow emit null while no alarm has this id.
     */
    fun getAlarmFlowById(id: Int): Flow<AlarmEntity?>
    /**
     * Non-suspend, unlike the flow variant above; null when no row has this id.
     */
    fun getAlarmById(id: Int): AlarmEntity?
    suspend fun insertAlarm(alarm: AlarmLocalModel): Alarm
    /**
     * Nothing is returned, so callers cannot tell from the result whether a row was removed.
     */
    suspend fun deleteAlarm(id: Int)
}
