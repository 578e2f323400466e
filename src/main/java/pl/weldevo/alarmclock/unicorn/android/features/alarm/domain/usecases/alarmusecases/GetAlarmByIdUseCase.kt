package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class GetAlarmByIdUseCase(
    private val alarmRepository: IAlarmRepository
) {
     /**
      * The flow emits null while no alarm has this id, so collectors must handle absence.
      */
     operator fun invoke(id: Int): Flow<Alarm?> {
        return alarmRepository.getAlarmFlowById(id)
    }
}
