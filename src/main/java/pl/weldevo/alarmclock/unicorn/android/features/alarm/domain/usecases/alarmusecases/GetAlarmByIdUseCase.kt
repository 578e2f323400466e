package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class GetAlarmByIdUseCase(
    private val alarmRepository: IAlarmRepository
) {
     /**
      * The alarm being edited: the stored one, or a new default alarm for an unknown id.
      */
     operator fun invoke(id: Int): Flow<Alarm> {
        return alarmRepository.getAlarmFlowById(id)
    }
}
