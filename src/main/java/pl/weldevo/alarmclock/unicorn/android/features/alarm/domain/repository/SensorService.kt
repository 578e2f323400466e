/*
 * Supplies accelerometer readings as a cold stream of raw Android sensor events.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.repository

import android.hardware.SensorEvent
import kotlinx.coroutines.flow.Flow

interface SensorService {
    fun observeAccelerometerEvents() : Flow<SensorEvent>
}
