/*
 * Streams device orientation from a chosen sensor to a Flutter event sink. Each event becomes a
 * rotation matrix and then azimuth, pitch and roll in radians, sent as a list with the first two
 * negated. If the device lacks the sensor, listening registers nothing and no events arrive.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.flutter.plugin.common.EventChannel

internal class RotationVectorStream(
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

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Calculate the rotation matrix
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

        // Clamp element 7 of the matrix into [-1, 1]
        if (rotationMatrix[7] > 1) {
            // getOrientation takes an arcsine of this element for pitch, so a value just past 1
            // from rounding would make the pitch NaN.
            rotationMatrix[7] = 1f
        }
        if (rotationMatrix[7] < -1) {
            rotationMatrix[7] = -1f
        }

        // Calculate azimuth, pitch and roll in radians
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientation)

        // Build values list
        val results = listOf(
            -1 * orientation[0],
            -1 * orientation[1],
            orientation[2]
        )

        // An azimuth of 0.5 and a pitch of 0.2 are sent as -0.5 and -0.2, while roll is sent
        // unchanged.
        sink?.success(results)
    }
}
