/*
 * Saves changes to an alarm by passing it to the alarm service's update inside a coroutine.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService

class UpdateAlarmUseCase(private val alarmService: IAlarmService) {
     suspend operator fun invoke(alarm: Alarm) {
        alarmService.update(alarm)
    }
}
