/*
 * Holds one background preset: a back and a front layer, each a color with a blend mode, plus
 * drawable resource ids and two values named for use below API 29.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.domain

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

data class BackgroundStyleSet(
    val backColor: Color,
    val backBlendMode: BlendMode,
    val frontColor: Color,
    val frontBlendMode: BlendMode,
    @DrawableRes val frontBlendImage: Int,
    @DrawableRes val unicornImage: Int,
    val underAPI29BlendShadowOpacity: Float,
    val underAPI29BlendBackgroundColor: Color,
)
