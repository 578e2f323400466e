/*
 * Builds AlarmViewModel instances for one alarm ID, which the factory holds from construction,
 * while every other constructor argument is fetched from the global Koin container at the moment
 * create runs. Because the ID is fixed per factory instance, each alarm needs its own factory.
 * Only AlarmViewModel or a supertype of it is accepted, and any other requested class throws
 * IllegalArgumentException.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.mp.KoinPlatform
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DeleteAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmByIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.OverrideCurrentAlarmModelUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.UpdateAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.GetMelodiesUsecase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.UnlockMelodyUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.ExecutePlayerCommandUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.GetMelodyPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.AlarmViewModel

/**
 * alarmId is forwarded unchanged as alarmID, and no check on its value is made here.
 */
class AlarmViewModelFactory(
    private val alarmId: Int
) : ViewModelProvider.Factory {

    /**
     * Each Koin get resolves at call time, so the Context and every listed use case must already
     * be registered when the provider first asks for this ViewModel, or the Koin lookup throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AlarmViewModel::class.java)) {
            // The cast to T is unchecked; it holds because the guard above lets through only T
            // that is AlarmViewModel or a supertype of it.
            return AlarmViewModel(
                context = KoinPlatform.getKoin().get<Context>(),
                alarmID = alarmId,
                getAlarmByIdUseCase = KoinPlatform.getKoin().get<GetAlarmByIdUseCase>(),
                getMelodiesUseCase = KoinPlatform.getKoin().get<GetMelodiesUsecase>(),
                updateAlarmUseCase = KoinPlatform.getKoin().get<UpdateAlarmUseCase>(),
                deleteAlarmUseCase = KoinPlatform.getKoin().get<DeleteAlarmUseCase>(),
                overrideCurrentAlarmModelUseCase = KoinPlatform.getKoin().get<OverrideCurrentAlarmModelUseCase>(),
                appStateUsecases = KoinPlatform.getKoin().get<IAppStateViewModeLUseCases>(),
                unlockMelodyUseCase = KoinPlatform.getKoin().get<UnlockMelodyUseCase>(),
                executePlayerCommandUseCase = KoinPlatform.getKoin().get<ExecutePlayerCommandUseCase>(),
                getMelodyPlayerUseCase = KoinPlatform.getKoin().get<GetMelodyPlayerUseCase>(),
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }


}
