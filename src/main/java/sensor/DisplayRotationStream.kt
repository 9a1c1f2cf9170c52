/*
 * Streams the display rotation in degrees to a Flutter event sink. Accelerometer events act only
 * as a trigger: each one reads the current display rotation and maps it to an angle. The angle is
 * sent only if it differs from the last one sent.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import io.flutter.plugin.common.EventChannel

internal class DisplayRotationStream(
    private val context: Context,
    private val sensorManager: SensorManager
) : EventChannel.StreamHandler, SensorEventListener {
    private var sink: EventChannel.EventSink? = null
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val rate = SensorManager.SENSOR_DELAY_NORMAL
    /**
     * -1.0 matches none of the mapped angles, so the first event after listening is always sent.
     */
    private var lastAngle = -1.0

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events

        sensorManager.registerListener(this, sensor, rate)
    }

    override fun onCancel(arguments: Any?) {
        sensorManager.unregisterListener(this)
        sink = null
        // The next listener gets the current angle first, as the first one did.
        lastAngle = -1.0
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        /* not using */
    }

    override fun onSensorChanged(event: SensorEvent) {
        val winManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = winManager.defaultDisplay.rotation
        // ROTATION_270 maps to -90 rather than 270, and any unknown value falls back to 0.
        val angle = when (rotation) {
            Surface.ROTATION_0 -> {
                0.0
            }
            Surface.ROTATION_90 -> {
                90.0
            }
            Surface.ROTATION_180 -> {
                180.0
            }
            Surface.ROTATION_270 -> {
                -90.0
            }
            else -> {
                0.0
            }
        }

        // Turning from 0 to 90 sends 90 once; further events at 90 send nothing.
        if (angle != lastAngle) {
            sink?.success(angle)
            lastAngle = angle
        }
    }
}
