/*
 * Streams the first three values of a chosen sensor as a list to a Flutter event sink, at a rate
 * that can change while listening. With no such sensor, onListen does nothing.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.flutter.plugin.common.EventChannel

internal class SensorValuesStream(
    private val sensorManager: SensorManager,
    sensorId: Int
) : EventChannel.StreamHandler, SensorEventListener {
    private var sink: EventChannel.EventSink? = null
    private val sensor = sensorManager.getDefaultSensor(sensorId)
    private var rate = SensorManager.SENSOR_DELAY_NORMAL

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        if (sensor != null) {
            sink = events
            sensorManager.registerListener(this, sensor, rate)
        }
    }

    override fun onCancel(arguments: Any?) {
        sensorManager.unregisterListener(this)
        sink = null
    }

    fun setRate(value: Int) {
        // Without a sink, the new rate is only stored for the next onListen; while listening, the
        // listener is re-registered so the rate applies at once.
        rate = value
        sink?.also {
            sensorManager.apply {
                unregisterListener(this@SensorValuesStream)
                registerListener(this@SensorValuesStream, sensor, rate)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Each event must carry at least three values.
        val results = listOf(
            event.values[0],
            event.values[1],
            event.values[2]
        )
        sink?.success(results)
    }
}
