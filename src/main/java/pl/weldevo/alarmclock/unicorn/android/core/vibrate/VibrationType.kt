/*
 * Closed set of haptic kinds. The fixed singletons keep a null effect and let the service choose
 * their pattern. CustomVibration carries its own VibrationEffect through the overridden effect
 * property.
 */
package pl.weldevo.alarmclock.unicorn.android.core.vibrate

import android.os.VibrationEffect

sealed class VibrationType(open val effect: VibrationEffect? = null) {
    object LongVibration : VibrationType()
    object LongPressVibration : VibrationType()
    object PatternVibration : VibrationType()
    object ShortVibration : VibrationType()
    object PickerVibration : VibrationType()
    object SwitchVibration : VibrationType()
    object PausePlayVibration : VibrationType()

    data class CustomVibration(override val effect: VibrationEffect) : VibrationType(effect)
}
