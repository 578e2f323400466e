/*
 * Triggers haptic feedback on a view, either a light key tap or a long-press pulse. Both go
 * through one helper that does nothing while touch exploration is on. Otherwise it turns the
 * view's haptic flag on and asks the system to ignore the global haptic setting.
 */
@file:JvmName("VibrateKt")

package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.utils

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager

fun View.vibrate() = reallyPerformHapticFeedback(this, HapticFeedbackConstants.VIRTUAL_KEY)
fun View.vibrateStrong() = reallyPerformHapticFeedback(this, HapticFeedbackConstants.LONG_PRESS)

private fun reallyPerformHapticFeedback(view: View, feedbackConstant: Int) {
    val context = view.context
    if (isTouchExplorationEnabled(context)) return
    view.isHapticFeedbackEnabled = true

    view.performHapticFeedback(
        feedbackConstant,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
    )
}

/**
 * Treats a missing accessibility service as exploration being off.
 */
private fun isTouchExplorationEnabled(context: Context) =
    (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)
        ?.isTouchExplorationEnabled ?: false
