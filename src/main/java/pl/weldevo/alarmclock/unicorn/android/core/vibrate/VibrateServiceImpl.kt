/*
 * Plays haptic feedback by mapping each VibrationType to a VibrationEffect and handing it to the
 * device vibrator, which is resolved once at construction. On API level S and later the vibrator
 * is taken from VibratorManager; on earlier levels it is the Vibrator system service.
 */
package pl.weldevo.alarmclock.unicorn.android.core.vibrate

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat

class VibrateServiceImpl(
    context: Context,
) : IVibrateService {

    /**
     * Null when the system service is unavailable, in which case vibrate does nothing.
     */
    private val vibrator: Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.getSystemService(context, VibratorManager::class.java)
                ?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            ContextCompat.getSystemService(context, Vibrator::class.java)
        }

    override fun vibrate(type: VibrationType) {
        // Fixed types map to one-shot durations in ms at the default amplitude; for example,
        // SwitchVibration gives 75 ms. CustomVibration plays the caller's effect unchanged.
        val effect = when (type) {
            VibrationType.LongVibration -> {
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VibrationType.PatternVibration -> {
                // Timings in ms (off/on alternating); -1 means the pattern does not repeat
                val pattern = longArrayOf(0, 200, 100, 300)
                // Starts at once, buzzes 200 ms, pauses 100 ms, then buzzes 300 ms, for 600 ms in
                // total.
                VibrationEffect.createWaveform(pattern, -1)
            }

            VibrationType.ShortVibration -> {
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VibrationType.SwitchVibration -> {
                VibrationEffect.createOneShot(75, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VibrationType.LongPressVibration -> {
                VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VibrationType.PausePlayVibration -> {
                VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VibrationType.PickerVibration -> {
                VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            is VibrationType.CustomVibration -> {
                type.effect
            }
        }

        // Skipped when there is no vibrator or the hardware lacks one. Cancelling first stops any
        // running effect, so rapid calls replace each other rather than queue.
        vibrator?.let {
            if (it.hasVibrator()) {
                it.cancel()
                it.vibrate(effect)
            }
        }
    }

    /**
     * Always false below API S; otherwise true only when a vibrator exists and reports the given
     * primitive id as supported.
     */
    private fun isPrimitiveSupported(effectId: Int): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        vibrator?.areAllPrimitivesSupported(
            effectId,
        ) == true
    } else {
        false
    }
}
