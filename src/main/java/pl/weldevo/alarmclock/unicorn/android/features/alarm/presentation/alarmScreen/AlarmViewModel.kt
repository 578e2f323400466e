/*
 * Builds the screen state for one alarm by combining four flows: that alarm, the melody list,
 * shared app state and the melody player's state. The result is exposed as a StateFlow that starts
 * as Loading and becomes Loaded with the alarm, sorted melodies, clock format, player state and
 * premium flags. The other methods pass user actions straight to use cases. Update, delete and
 * unlock run in coroutines tied to the ViewModel's lifetime, while the model override and player
 * commands run directly on the caller's thread.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.core.appstate.IAppStateViewModeLUseCases
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DeleteAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmByIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.OverrideCurrentAlarmModelUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.UpdateAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.GetMelodiesUsecase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.UnlockMelodyUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmPlayerCommand
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.ExecutePlayerCommandUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.GetMelodyPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.AlarmViewState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.is24HourFormat

class AlarmViewModel(
    alarmID: Int,
    context: Context,
    getAlarmByIdUseCase: GetAlarmByIdUseCase,
    getMelodiesUseCase: GetMelodiesUsecase,
    private val updateAlarmUseCase: UpdateAlarmUseCase,
    private val deleteAlarmUseCase: DeleteAlarmUseCase,
    private val overrideCurrentAlarmModelUseCase: OverrideCurrentAlarmModelUseCase,
    private val unlockMelodyUseCase: UnlockMelodyUseCase,
    private val getMelodyPlayerUseCase: GetMelodyPlayerUseCase,
    private val executePlayerCommandUseCase: ExecutePlayerCommandUseCase,
    appStateUsecases: IAppStateViewModeLUseCases
) : AppStateViewModel(appStateUsecases) {

    /**
     * combine emits nothing until each of the four sources has emitted at least once, so the
     * screen stays Loading until then. After that, any source changing rebuilds the whole Loaded
     * state, and the clock format is read again from the context each time.
     */
    val viewState = combine(
        getAlarmByIdUseCase(alarmID),
        getMelodiesUseCase(),
        appViewState,
        getMelodyPlayerUseCase()
    ) { alarm, unlockedMelodies, appState, playerState ->
        AlarmViewState.Loaded(
            alarm = alarm,
            // Premium users get every melody unlocked
            melodies = unlockedMelodies.map {
                it.copy(isLocked = if (appState.isPremium) false else it.isLocked)
            }.sortedBy { it.sortOrder },
            is12Format = !is24HourFormat(context),
            playerState = playerState,
            isPremium = appState.isPremium,
            isPremiumButtonActive = appState.isPremiumButtonActive
        ) as AlarmViewState
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            AlarmViewState.Loading
        )


    /**
     * Returns the launched Job, and the write is cancelled if the ViewModel is cleared first;
     * deleteAlarm and unlockMelody work the same way.
     */
    fun updateAlarm(alarm: Alarm) = viewModelScope.launch {
        updateAlarmUseCase(alarm)
    }

    fun deleteAlarm(alarm: Alarm) = viewModelScope.launch {
        deleteAlarmUseCase(alarm)
    }

    /**
     * Runs synchronously, without a coroutine, unlike the alarm update and delete calls.
     */
    fun overrideCurrentAlarmModel(alarm: Alarm) {
        overrideCurrentAlarmModelUseCase(alarm)
    }

    fun unlockMelody(melody: Melody) = viewModelScope.launch {
        unlockMelodyUseCase(melody)
    }

    /**
     * Forwarded synchronously, and the result reaches the screen through the player flow in
     * viewState.
     */
    fun executePlayerCommand(command: AlarmPlayerCommand) {
        executePlayerCommandUseCase(command)
    }
}
