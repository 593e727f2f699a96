/*
 * Tests DistanceMeasurer by feeding orientation events whose second value is the pitch, recording
 * an angle after each event, and collecting results through its listener. begin takes 10 and a
 * mode. Mode 0 gives a result after two recorded angles and mode 1 after three, and a further
 * recording after a result adds nothing.
 */
package unnamed

import android.hardware.Sensor
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class DistanceMeasurerTest {
    private val results = ArrayList<Pair<Float, Double>>()
    private val measurer = DistanceMeasurer(RuntimeEnvironment.getApplication()).apply {
        listener = object : DistanceMeasurer.MeasureListener {
            override fun onStarted(mode: Int, index: Int) {}
            override fun onResult(mode: Int, angles: List<Float>, distance: Float, height: Double) {
                results.add(distance to height)
            }
        }
    }

    /**
     * The event is delivered before recordAngle, so that pitch is the one recorded.
     */
    private fun tilt(pitch: Float) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
            .setValues(floatArrayOf(0f, pitch, 0f)).build()
        measurer.onSensorChanged(event)
        measurer.recordAngle()
    }

    @Test
    fun twoStepsGiveDistanceThenHeight() {
        measurer.begin(10, 0)
        tilt(-45f)
        tilt(135f)
        assertEquals(2, measurer.state)
        // With 10 passed to begin, the pitches -45 then 135 are expected to give distance 10 and
        // height 20. state reads 2 once the result exists.
        assertEquals(10f, results.single().first, 1e-4f)
        assertEquals(20.0, results.single().second, 1e-4)
        tilt(90f)
        assertEquals(1, results.size)
    }

    @Test
    fun threeStepsMeasureARaisedObjectAndClampDistance() {
        measurer.begin(10, 1)
        tilt(45f); tilt(90f)
        assertEquals(0, results.size)
        tilt(135f)
        assertEquals(20.0, results.single().second, 1e-4)
        // Calling begin again restarts in mode 0, so two angles give a second result, which last()
        // reads.
        measurer.begin(10, 0)
        tilt(120f); tilt(100f)
        // Pitches of 120 then 100 are expected to give a distance of exactly 0, the clamped case
        // this test names.
        assertEquals(0f, results.last().first, 0f)
    }
}
