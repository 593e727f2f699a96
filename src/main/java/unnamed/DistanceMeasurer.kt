/*
 * Measures a height from device tilt. The deprecated orientation sensor keeps `angle` set to the
 * absolute pitch, which is `values[1]`. Each `recordAngle` call stores the current angle. `begin`
 * clears the stored angles and sets the base height and mode. The first angle fixes the horizontal
 * distance. Mode 0 reports after two angles, and any other mode reports after three.
 * `startListening` must run first, or `angle` stays 0.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import kotlin.math.abs
import kotlin.math.tan

class DistanceMeasurer(val context: Context) : SensorEventListener {
    private val tag = "MeasureSensor"
    interface MeasureListener {
        fun onStarted(mode: Int, index: Int)
        fun onResult(mode: Int, angles: List<Float>, distance: Float, height: Double)
    }

    var listener: MeasureListener? = null
        set(value) {
            field = value
        }

    private var height = 0
    private var distance = 0f
    private var angle = 0f //0=底，90=水平，180=顶

    //0=测塔底，1=测塔顶
    private var mode = 0
    private val sensorManager: SensorManager
    private val sensor: Sensor?
    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    }

    private val angles = ArrayList<Float>()
    fun startListening() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event gives 0. Only the magnitude of the pitch is kept, so tilting either way
        // gives the same angle.
        var x = event?.values?.let { event.values[1] } ?: 0f
        x = abs(x)

        Log.d(tag, "angle:$x")
        angle = x
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun toRadians(degrees: Float) = degrees * Math.PI / 180

    var state = 0
        private set


    fun recordAngle() {
        // After a result, recording is blocked until `begin` sets state back to 1.
        if (state == 2) return

        angles.add(angle)

        listener?.onStarted(mode, angles.size - 1)

        fun calculateDistance(degrees: Float) {
            // With height 2 and 45°, tan is 1, so the distance is 2. Angles past 90° give a
            // negative tan, which is clamped to 0 below.
            distance = (height * tan(toRadians(degrees))).toFloat()
            Log.d(tag, "distance:$distance")
            distance = if(distance < 0) 0f else distance
        }

        //计算距离
        if (angles.size == 1) {
            calculateDistance(angle)
        }
        if (mode == 0) {
            if (angles.size == 2) {
                val a2 = angles[1]
                // With height 2, distance 2 and a second angle of 135°, tan(45°) is 1, so the
                // result is 2 + 2 = 4.
                val ret = height + distance * tan(toRadians(a2 - 90f))
                state = 2
                listener?.onResult(mode, angles, distance, ret)
            }
        } else {
            if (angles.size == 3) {
                val a2 = angles[1]
                val a3 = angles[2]
                // The second angle's offset is subtracted and the third angle's offset is added,
                // each scaled by the same distance.
                val ret = height - distance * tan(toRadians(a2 - 90f)) + distance * tan(toRadians(a3 - 90f))
                state = 2
                listener?.onResult(mode, angles, distance, ret)
            }
        }


    }

    fun begin(height: Int, mode: Int) {
        angles.clear()
        this.mode = mode
        this.height = height
        state = 1
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
    }
}
