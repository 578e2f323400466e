/*
 * Exposes accelerometer readings as a cold Flow; each collection registers its own listener with
 * the system SensorManager, forwards readings into the flow, and unregisters when collection ends.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.repository.SensorService

class SensorServiceImpl(context: Context) : SensorService {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun observeSensorEvents() =
        callbackFlow {

            val sensorEventListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    // trySend never suspends, so if the flow's buffer is full the event is dropped
                    // instead of blocking the sensor callback.
                    trySend(event)
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    // Accuracy changes are ignored.
                }
            }

            val acceleroMeter = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager.registerListener(
                sensorEventListener,
                acceleroMeter,
                SensorManager.SENSOR_DELAY_GAME
            )

            // Keeps the producer open until the collector cancels or completes; callbackFlow
            // throws without awaitClose, and unregistering here stops sensor delivery.
            awaitClose {
                sensorManager.unregisterListener(sensorEventListener)
            }

        }

    override fun observeAccelerometerEvents(): Flow<SensorEvent> =
        observeSensorEvents()
            .filter { it.sensor.type == Sensor.TYPE_ACCELEROMETER }

}
