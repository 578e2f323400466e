/*
 * Draws the player screen's top row, with the back button on the left and a weighted spacer
 * pushing the timer and two filter toggles to the right edge. The row holds no state of its own:
 * the timer, dimming and blue-light flags come from the caller. Back pops the navigation stack
 * directly, while every other tap goes to a callback the caller supplies.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState

@Composable
fun PlayerTopBar(
    modifier: Modifier,
    navController: NavController,
    onFilterTap: () -> Unit,
    onDimFilterTap: () -> Unit,
    onTimerTap: () -> Unit,
    timerState: PlayerTimerState,
    isDimmed: Boolean,
    applyBlueLightFilter: Boolean,
) {
    // TopBar
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back Navigation
        TopBarIcon(
            iconID = R.drawable.ic_pop_screen,
            onTap = { navController.popBackStack() },
            background = Color.Transparent,
        )
        // Arrange spaces between
        Spacer(modifier = Modifier.weight(1f))
        // Expansion follows timerState.isTimerOn, and the remaining time is passed on unchanged.
        TimerIcon(
            onTap = onTimerTap,
            isExpandedState = timerState.isTimerOn,
            timeLeft = timerState.timerLeftTime,
        )
        // Brightness toggle: isActive mirrors isDimmed, so the icon changes only after the caller
        // updates that flag in response to onDimFilterTap.
        TopBarIcon(
            iconID = R.drawable.ic_brightness_mode,
            onTap = { onDimFilterTap() },
            isActive = isDimmed,
        )
        // Night-mode toggle for the blue-light filter, highlighted while applyBlueLightFilter is
        // true, and each tap calls onFilterTap.
        TopBarIcon(
            iconID = R.drawable.ic_night_mode,
            onTap = { onFilterTap() },
            isActive = applyBlueLightFilter,
        )
    }
}
