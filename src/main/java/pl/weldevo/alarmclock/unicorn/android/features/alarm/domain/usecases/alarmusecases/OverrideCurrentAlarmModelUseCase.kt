/*
 * Replaces the repository's current alarm model with the given alarm as a plain call on the
 * caller's thread.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class OverrideCurrentAlarmModelUseCase(private val alarmRepository: IAlarmRepository) {
     operator fun invoke(alarm: Alarm) {
        alarmRepository.updateCurrentAlarm(alarm)
    }
}
