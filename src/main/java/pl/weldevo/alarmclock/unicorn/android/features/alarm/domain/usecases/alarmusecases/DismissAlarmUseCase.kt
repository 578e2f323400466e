/*
 * Dismisses an alarm by id: it looks the alarm up in the repository and, if found, hands it to the
 * service.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService

class DismissAlarmUseCase(
    private val service: IAlarmService,
    private val alarmRepository: IAlarmRepository
) {
    operator fun invoke(alarmId: Int) {
        // An unknown id gives null, so nothing is dismissed and no error is raised.
        alarmRepository.getAlarmById(alarmId)?.let { service.dismiss(it) }
    }
}
