/*
 * Groups the colours, icon resource ID, text and Dp icon size into one immutable value with
 * generated equality and copy.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class UnlockFilterPopupConfig(
    val topCircleColor: Color,
    val topCircleIcon: Int,
    val popupText: String,
    val topIconColor: Color,
    val iconSize: Dp
)
