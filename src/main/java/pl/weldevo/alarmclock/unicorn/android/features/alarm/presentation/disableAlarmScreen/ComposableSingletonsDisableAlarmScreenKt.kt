/*
 * Draws the two text labels for the alarm screen's buttons, "SNOOZE" and "DISMISS", as composable
 * lambdas. Both use baloo2Family at 20 sp.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * Each label lambda is created once, when this object is first used, and is then reused.
 */
object ComposableSingletonsDisableAlarmScreenKt {
    /**
     * Padding comes before fillMaxWidth, so the text fills the width left after an 18 dp inset on
     * every side, and TextAlign.Center centres it in that space.
     */
    internal var snoozeLabel: @Composable () -> Unit = {
        Text(
            text = "SNOOZE",
            modifier = Modifier
                .padding(all = 18.dp)
                .fillMaxWidth(),
            color = Color(0xFF503D44),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = baloo2Family,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Unlike snoozeLabel, this has no fillMaxWidth or centre alignment. It is only as wide as its
     * text plus 16 dp on each side, and it uses white bold text rather than extra-bold.
     */
    internal var dismissLabel: @Composable () -> Unit = {
        Text(
            text = "DISMISS",
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 14.dp,
            ),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = baloo2Family,
        )
    }
}
