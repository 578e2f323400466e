/*
 * Holds one shared composable lambda that renders a white, medium-weight label for a LogInState
 * inside animated content.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsShakerKt {
    // Label content for the animated login button, one text per login state
    internal val logInStateLabel: @Composable AnimatedContentScope.(LogInState) -> Unit = { logInState ->
        Text(
            text = when (logInState) {
                // This when is an argument, so it must cover every LogInState to compile; a new
                // state needs its own label here.
                LogInState.Correct -> "Success"
                LogInState.Input -> "Login"
                LogInState.Wrong -> "Try Again"
            },
            color = Color.White,
            fontWeight = FontWeight.Medium,
        )
    }
}
