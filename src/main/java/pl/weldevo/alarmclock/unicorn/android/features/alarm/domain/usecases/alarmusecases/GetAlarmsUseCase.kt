/*
 * Returns the repository's flow of all alarms unchanged, so collectors see every list that flow
 * emits.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class GetAlarmsUseCase(private val alarmRepository: IAlarmRepository) {
     operator fun invoke(): Flow<List<Alarm>> = alarmRepository.getAllAlarms()
}
