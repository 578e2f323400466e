/*
 * Defines three fixed background presets (day, afternoon and night) as shared singletons. Each
 * preset pairs a back and a front layer, each with a color and blend mode. Each also carries a
 * blend texture, a unicorn drawable and two values named for use below API 29.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.domain

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import pl.weldevo.alarmclock.unicorn.android.R

object BackgroundStyle {

    /**
     * Day is the only preset whose back layer blends with Overlay instead of Hardlight. Its shadow
     * opacity of 0.1 is also the lowest.
     */
    val day = BackgroundStyleSet(
        backColor = Color(0x699C001C),
        backBlendMode = BlendMode.Overlay,
        frontColor = Color(0x1AFFFFFF),
        frontBlendMode = BlendMode.Overlay,
        frontBlendImage = R.drawable.background_blend_day,
        unicornImage = R.drawable.home_unicorn_day,
        underAPI29BlendShadowOpacity = 0.1f,
        underAPI29BlendBackgroundColor = Color(0xFFFFFF)
    )

    /**
     * Afternoon reuses the day unicorn drawable. Its colors, back blend mode and blend texture are
     * what set it apart from day.
     */
    val afternoon = BackgroundStyleSet(
        backColor = Color(0x85110000),
        backBlendMode = BlendMode.Hardlight,
        frontColor = Color(0xCCFFDE89),
        frontBlendMode = BlendMode.Overlay,
        frontBlendImage = R.drawable.background_blend_afternoon,
        unicornImage = R.drawable.home_unicorn_day,
        underAPI29BlendShadowOpacity = 0.4f,
        underAPI29BlendBackgroundColor = Color(0x4CFF7000)
    )

    /**
     * Night is the only preset that swaps in a different unicorn drawable: the head image.
     */
    val night = BackgroundStyleSet(
        backColor = Color(0xCC1B1F83),
        backBlendMode = BlendMode.Hardlight,
        frontColor = Color(0xFFFFFFFF),
        frontBlendMode = BlendMode.Overlay,
        frontBlendImage = R.drawable.background_blend_night,
        unicornImage = R.drawable.home_night_unicorn_head,
        underAPI29BlendShadowOpacity = 0.4f,
        underAPI29BlendBackgroundColor = Color(0x4C0000FF)
    )

}
