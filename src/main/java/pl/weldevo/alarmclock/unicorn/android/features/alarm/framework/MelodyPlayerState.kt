/*
 * Holds the melody player's states; only Playing carries data, namely the melody it holds.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody

sealed class MelodyPlayerState {
    data object Idle : MelodyPlayerState()

    data object Ready : MelodyPlayerState()

    data class Playing(val melody: Melody) : MelodyPlayerState()

}
