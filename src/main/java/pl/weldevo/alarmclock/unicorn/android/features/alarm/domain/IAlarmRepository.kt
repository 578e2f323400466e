/*
 * Declares access to stored alarms, both as one-shot calls and as flows. It also offers lists of
 * MathEquationList and TextWriteList parameters, and a current alarm exposed as a StateFlow and
 * replaced through updateCurrentAlarm.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.MathEquationList
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.TextWriteList

interface IAlarmRepository {

    /**
     * Returns null when no alarm has this id.
     */
    fun getAlarmById(id: Int): Alarm?

    fun getAlarmFlowById(id: Int): Flow<Alarm>

    fun getAllAlarms(): Flow<List<Alarm>>

    suspend fun updateAlarm(alarm: Alarm): Alarm

    suspend fun deleteAlarm(alarm: Alarm)

    fun getMathEquationParams(): List<MathEquationList>

    fun getTextWriteParams(): List<TextWriteList>

    fun getCurrentAlarmModel(): StateFlow<Alarm>

    fun updateCurrentAlarm(alarm: Alarm)

    suspend fun alarmsList(): List<Alarm>
}
