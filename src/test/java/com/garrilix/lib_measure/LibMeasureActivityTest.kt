/*
 * Runs the measuring activity under Robolectric with a shadow orientation sensor. Each step sends
 * one pitch reading to the registered listeners and taps the record button, and the tests then
 * read the result intent the activity sets. The measureType extra picks the flow: type 1 takes
 * three readings and type 0 takes two. Other tests check that the height dialog changes the height
 * used in the calculation, and that a camera-permission tip appears in the window manager and goes
 * away again.
 */
package com.garrilix.lib_measure

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import com.garrilix.lib_scan.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibMeasureActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One shadow sensor is shared by every step, so each event sent through it reaches whatever
     * listener the activity registered for this sensor.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    @Before
    fun addOrientationSensor() {
        // Added before each launch; otherwise the sensor manager would offer the activity no
        // orientation sensor at all.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
    }

    /**
     * setup() takes the activity through create, start and resume, so it is fully running before
     * any reading is sent.
     */
    private fun launch(type: Int) = Robolectric.buildActivity(LibMeasureActivity::class.java,
        Intent(app, LibMeasureActivity::class.java).putExtra("measureType", type)).setup().get()

    // Holds the phone at this pitch, then taps the record button
    private fun record(activity: LibMeasureActivity, pitch: Float) {
        // Orientation values are ordered azimuth, pitch, roll, so only the middle value carries
        // the step's angle.
        shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0f, pitch, 0f)).build())
        activity.mDataBinding.tvNextStep.performClick()
    }

    @Test
    fun threeStepsReturnTheMeasurement() {
        val activity = launch(1)
        assertEquals("下一步", activity.mDataBinding.tvNextStep.text.toString())
        record(activity, -45f)
        record(activity, 90f)
        assertEquals("确定", activity.mDataBinding.tvNextStep.text.toString())
        record(activity, 135f)

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent
        assertEquals(1, data.getIntExtra("measureType", -1))
        // The first reading of -45 comes back as 45, so the stored angles are magnitudes.
        assertArrayEquals(floatArrayOf(45f, 90f, 135f), data.getFloatArrayExtra("angleList"), 1e-4f)
        // With the default height of 160 and a first angle of 45°, the expected distance equals
        // the height, and the expected goodsHeight of 320 is twice that.
        assertEquals(160f, data.getFloatExtra("distance", 0f), 1e-3f)
        assertEquals(320f, data.getFloatExtra("goodsHeight", 0f), 1e-3f)
    }

    @Test
    fun changedHeightIsShownAndUsedByTheNextMeasurement() {
        val activity = launch(0)
        activity.mDataBinding.tvHeight.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LibMeasureChangeHeightDialog
        dialog.mDataBind.btnPlus.performClick()
        // Plus raises the shown height by one, so "161" shows that the dialog opened at the
        // default of 160.
        assertEquals("161", dialog.mDataBind.etHeight.text.toString())
        dialog.mDataBind.etHeight.setText("10")
        // Typing 10 and then pressing minus gives 9, the value that confirm must pass back and
        // that the height label must show.
        dialog.mDataBind.btnMinus.performClick()
        dialog.mDataBind.btnConfirm.performClick()
        assertEquals("您的身高:9CM", activity.mDataBinding.tvHeight.text.toString())

        record(activity, 45f)
        record(activity, 135f)
        val data = shadowOf(activity).resultIntent
        // Type 0 finishes after two readings; with height 9 and a 45° first angle, distance is 9
        // and goodsHeight is 18, the same ratios as in the default-height case.
        assertEquals(9f, data.getFloatExtra("distance", 0f), 1e-3f)
        assertEquals(18f, data.getFloatExtra("goodsHeight", 0f), 1e-3f)
    }

    @Test
    fun heightDialogShowsAndReturnsTheHeightItIsShownWith() {
        val activity = launch(0)
        var confirmed = 0
        // The dialog is built directly, and its callback captures the confirmed value, so the test
        // can check that showWithHeight overrides the 160 given at construction.
        val dialog = LibMeasureChangeHeightDialog(activity, 160) { confirmed = it }
        dialog.showWithHeight(175)
        assertEquals("175", dialog.mDataBind.etHeight.text.toString())
        dialog.mDataBind.btnConfirm.performClick()
        assertEquals(175, confirmed)
    }

    @Test
    fun cameraExplanationShowsAfterItsDelayUntilTheRequestEnds() {
        val activity = launch(0)
        // Searches every view added to the window manager; singleOrNull gives null unless exactly
        // one such tip view is present.
        fun tip() = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .mapNotNull { it.findViewById<TextView>(R.id.tv_permission_description_message) }.singleOrNull()
        assertNull(tip())
        // Nothing is shown at launch; advancing the main looper by 300 ms lets the delayed tip
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("为了实现测量，需要访问您的相机权限，您如果拒绝开启，将无法使用上述功能。", tip()!!.text.toString())

        // The request opened the system permission screen (the camera preview asks again on its own)
        val ask = shadowOf(activity).nextStartedActivityForResult
        // Answering the started request's code with a denial ends the request, after which the tip
        // must be gone.
        activity.onRequestPermissionsResult(ask.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(tip())
    }
}
