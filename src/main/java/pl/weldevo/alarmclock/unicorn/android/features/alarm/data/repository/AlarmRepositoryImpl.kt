package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.IAlarmLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.MathEquationList
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.TextWriteList
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

/**
 * Stored alarms come from the local data source; the alarm being edited is held in memory until
 * updateAlarm saves it. The challenge lists are read from the bundled assets.
 */
class AlarmRepositoryImpl(
    private val context: Context,
    private val alarmLocalDataSource: IAlarmLocalDataSource
) : IAlarmRepository {

    /**
     * The alarm being edited; a default alarm until getAlarmFlowById is first called.
     */
    private val currentAlarm = MutableStateFlow(Alarm.getDefaultAlarm())

    override fun getAlarmById(id: Int): Alarm? = alarmLocalDataSource.getAlarmById(id)?.asAlarmModel()

    /**
     * Starts the edit of an alarm: the current model becomes the stored alarm, or a new default
     * alarm for an unknown id, and every later edit is emitted through the same flow.
     */
    override fun getAlarmFlowById(id: Int): Flow<Alarm> {
        // An unknown id gives a fresh default alarm, so the editor never gets null.
        currentAlarm.value = getAlarmById(id) ?: Alarm.getDefaultAlarm()
        // The same flow each time, so updateCurrentAlarm reaches every collector.
        return currentAlarm
    }

    override fun getAllAlarms(): Flow<List<Alarm>> =
        alarmLocalDataSource.getAllAlarms().map { it.asAlarmsModels() }

    /**
     * Saving goes through insert; the alarm returned is what the data source gives back.
     */
    override suspend fun updateAlarm(alarm: Alarm): Alarm =
        alarmLocalDataSource.insertAlarm(alarm.asAlarmLocalModel())

    override suspend fun deleteAlarm(alarm: Alarm) {
        alarmLocalDataSource.deleteAlarm(alarm.requireId())
    }

    /**
     * The file is read and parsed on each call, on the caller's thread; keys the models lack are
     * skipped by appJson.
     */
    override fun getMathEquationParams(): List<MathEquationList> =
        context.assets.open("raw/math_equations.json").bufferedReader().use { it.readText() }.fromJson()

    override fun getTextWriteParams(): List<TextWriteList> =
        context.assets.open("raw/text_write.json").bufferedReader().use { it.readText() }.fromJson()

    override fun getCurrentAlarmModel(): StateFlow<Alarm> = currentAlarm

    override fun updateCurrentAlarm(alarm: Alarm) {
        currentAlarm.value = alarm
    }

    override suspend fun alarmsList(): List<Alarm> = alarmLocalDataSource.alarmsList()
}
