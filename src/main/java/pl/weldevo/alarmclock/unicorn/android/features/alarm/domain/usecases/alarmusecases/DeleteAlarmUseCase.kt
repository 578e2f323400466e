/*
 * Deletes an alarm by passing it to the alarm service inside a coroutine, with no checks of its
 * own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService

class DeleteAlarmUseCase(private val alarmManager: IAlarmService) {
      suspend operator fun invoke(alarm: Alarm) {
        alarmManager.deleteAlarm(alarm)
    }
}
