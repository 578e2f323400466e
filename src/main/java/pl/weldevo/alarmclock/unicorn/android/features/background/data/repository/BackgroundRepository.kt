package pl.weldevo.alarmclock.unicorn.android.features.background.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.IBackgroundRepository
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.backgroundStyles

/**
 * Starts at night, like the screens' initial state, and moves through backgroundStyles in order,
 * from the last back to the first.
 */
class BackgroundRepository : IBackgroundRepository {

    private val style = MutableStateFlow(BackgroundStyle.night)

    override val currentStyle: StateFlow<BackgroundStyleSet> = style

    fun setNextStyle() {
        // update reruns the lambda if the style changed meanwhile. With three styles, index 2
        // wraps to (2 + 1) % 3 = 0; a style not in the list has index -1 and moves to the first.
        style.update { current -> backgroundStyles[(backgroundStyles.indexOf(current) + 1) % backgroundStyles.size] }
    }
}
