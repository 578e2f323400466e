/*
 * Holds fixed Compose colors in a companion object, so callers read them as AppColors.mainColor
 * without ever creating an AppColors instance.
 */
package pl.weldevo.alarmclock.unicorn.android.core

import androidx.compose.ui.graphics.Color

class AppColors {
    companion object {
        val mainColor = Color(0xFFFF0062)
        val halfTransparentColor = Color(0x80000000)
        val elevationColor = Color(0x4DFF0062)
        val borderColor = Color(0xFFF4CDE0)
        val brownColor = Color(0xFF503D44)
        val blueLightFilterColor = Color(0x80FF9162)
        val pinkBackgroundColor = Color(0xFFFFE7F0)
    }
}
