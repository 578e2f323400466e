/*
 * Contract for playing a haptic effect chosen by a VibrationType value.
 */
package pl.weldevo.alarmclock.unicorn.android.core.vibrate

interface IVibrateService {
    fun vibrate(type: VibrationType)
}
