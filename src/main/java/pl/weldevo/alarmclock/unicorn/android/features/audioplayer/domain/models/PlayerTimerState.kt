/*
 * Pairs a timer on/off flag with its remaining time, defaulting to off and zero.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

import java.time.Duration

data class PlayerTimerState(
    val isTimerOn: Boolean = false,
    val timerLeftTime: Duration = Duration.ZERO,
)
