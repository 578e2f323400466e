package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.model

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm

/**
 * The list screen's state: nothing yet, or the stored alarms with the premium flags.
 */
sealed class AlarmListViewState {
    /**
     * Shown until the first list arrives.
     */
    data object Loading : AlarmListViewState()

    /**
     * An empty alarms list is still Success, not Loading.
     */
    data class Success(
        val alarms: List<Alarm>,
        val isPremium: Boolean,
        val isPremiumButtonActive: Boolean,
    ) : AlarmListViewState()
}
