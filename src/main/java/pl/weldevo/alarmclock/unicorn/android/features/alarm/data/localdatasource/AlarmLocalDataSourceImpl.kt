/*
 * Adapts IAlarmDao to IAlarmLocalDataSource. Each method is a single call to the dao. The list and
 * insert results are mapped to the domain Alarm through asAlarmModel, while the flow and
 * single-row lookups return raw AlarmEntity values. Threading and errors are therefore those of
 * the dao.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IAlarmDao
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository.asAlarmModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity

class AlarmLocalDataSourceImpl(private val alarmDao: IAlarmDao) : IAlarmLocalDataSource {
    /**
     * Maps each row in order, and an empty table yields an empty list.
     */
    override suspend fun alarmsList(): List<Alarm> = alarmDao.alarmsList().map { it.asAlarmModel() }
    /**
     * Emits entities unconverted, so collectors must map them themselves.
     */
    override fun getAllAlarms(): Flow<List<AlarmEntity>> = alarmDao.getAllAlarms()
    override fun getAlarmFlowById(id: Int): Flow<AlarmEntity?> = alarmDao.getAlarmFlowById(id)
    /**
     * Not suspend, so it runs the dao lookup on the caller's thread; null when no row matches.
     */
    override fun getAlarmById(id: Int): AlarmEntity? = alarmDao.getAlarmById(id)
    /**
     * The dao's return value is what gets mapped, not the input model, so the returned Alarm
     * reflects whatever the dao hands back.
     */
    override suspend fun insertAlarm(alarm: AlarmLocalModel): Alarm = alarmDao.insertAlarm(alarm).asAlarmModel()
    override suspend fun deleteAlarm(id: Int) = alarmDao.deleteAlarm(id)
}
