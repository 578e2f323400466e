/*
 * Turns accelerometer events into a running shake count. Each reading becomes a g-force magnitude,
 * and a reading above the threshold that arrives at least the slop time after the last counted
 * shake bumps the counter and emits it; every other event is dropped.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases

import android.hardware.SensorManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.repository.SensorService
import kotlin.math.sqrt

class GetShakeActiveUseCase(
    private val sensorService: SensorService
){

    /**
     * Counter and timestamp are instance state, so they carry over between invocations and
     * collections and are never reset here.
     */
    var mShakeCount: Int = 0
    var mShakeTimestamp: Long = 0
    val SHAKE_THRESHOLD_GRAVITY = 2.7f
    val SHAKE_SLOP_TIME_MS = 1200

    operator fun invoke(): Flow<Int> {

        val accelerometerFlow = sensorService.observeAccelerometerEvents()

        return accelerometerFlow
            .mapNotNull { event ->
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Calculate gForce
                val gX: Float = x / SensorManager.GRAVITY_EARTH
                val gY: Float = y / SensorManager.GRAVITY_EARTH
                val gZ: Float = z / SensorManager.GRAVITY_EARTH

                // gForce will be close to 1 when there is no movement.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                    val now = System.currentTimeMillis()

                    // ignore shake events too close to each other (SHAKE_SLOP_TIME_MS)
                    if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) return@mapNotNull null

                    // Example: a shake counted at 5000 ms blocks one at 5800, because 5000 + 1200
                    // > 5800. One at 6300 passes and emits 2. Since the timestamp starts at 0, the
                    // first shake always passes.
                    mShakeTimestamp = now
                    mShakeCount++
                    mShakeCount
                } else null
            }
    }
}
