/*
 * Immutable UI state holding one background style set, which defaults to the night style when none
 * is given.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.uistates

import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet

data class BackgroundState(
    val style: BackgroundStyleSet = BackgroundStyle.night
)
