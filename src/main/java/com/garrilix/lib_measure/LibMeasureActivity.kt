/*
 * Runs an on-screen measurement flow where the user aims the camera at points of an object, then
 * returns the measured values to the caller. The intent's measureType picks a two-step or
 * three-step sequence of tips and button labels. Each tap on the record button feeds the user's
 * height and type to a DistanceMeasurer. Its listener advances the tips after each step and sets
 * the activity result once finished. A dialog lets the user change the height before measuring.
 */
package com.garrilix.lib_measure

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.garrilix.lib_scan.databinding.LibmeasureActivityMeasureBinding
import unnamed.DelayedPermissionCallback
import unnamed.DistanceMeasurer
import unnamed.StatusBarUtil

class LibMeasureActivity : AppCompatActivity() {
    /**
     * Read from the launching intent in onCreate and defaults to 0. A value of 0 selects the
     * two-step arrays; any other value selects the three-step ones.
     */
    var measureType: Int = 0
        private set

    val mDataBinding: LibmeasureActivityMeasureBinding by lazy {
        LibmeasureActivityMeasureBinding.inflate(layoutInflater)
    }

    /**
     * User height in centimetres, passed to the measurer when a measurement begins; it stays 160
     * until changed through the height dialog.
     */
    var height = 160

    /**
     * Assigned in onCreate after the controller is bound; clicks and onResume only reach it after
     * that.
     */
    lateinit var mMeasureSensor: DistanceMeasurer

    /**
     * Created on first use and then kept, so later opens reuse the same dialog.
     */
    private var changeHeightDialog: LibMeasureChangeHeightDialog? = null

    /**
     * Button labels per step: index 0 shows before anything is recorded, and index n shows once
     * step n-1 has been recorded.
     */
    val buttonTextsType0 = arrayOf("下一步", "确定")
    val buttonTextsType1 = arrayOf("下一步", "下一步", "确定")

    /**
     * HTML tips per step, indexed like the button labels and rendered through Html.fromHtml.
     */
    val tipsType0 = arrayOf(
        "<font color='#ffffff'>请调整手机角度<br/>将靶心对准物体的</font><font color='#FDDC26'>底部</font><font color='#ffffff'>后点击下一步</font>",
        "<font color='#ffffff'>请调整手机角度<br/>将靶心对准物体的</font><font color='#FDDC26'>顶部</font><font color='#ffffff'>后点击确定</font>",
    )
    val tipsType1 = arrayOf(
        "<font color='#ffffff'>请调整手机角度<br/>将靶心对准物体</font><font color='#FDDC26'>正下方的地面</font><font color='#ffffff'>后点击下一步</font>",
        "<font color='#ffffff'>请调整手机角度<br/>将靶心对准物体的</font><font color='#FDDC26'>底部</font><font color='#ffffff'>后点击下一步</font>",
        "<font color='#ffffff'>请调整手机角度<br/>将靶心对准物体的</font><font color='#FDDC26'>顶部</font><font color='#ffffff'>后点击确定</font>",
    )

    /**
     * Handed to the data binding as the controller for the layout's actions.
     */
    inner class Controller() {
        fun onChangeHeight() {
            if (changeHeightDialog == null) {
                // The callback updates both the shown height and the field, so the next
                // measurement uses the new value.
                changeHeightDialog = LibMeasureChangeHeightDialog(this@LibMeasureActivity, height, {
                    mDataBinding.tvHeight.setText("您的身高:${it}CM")
                    height = it
                })
            }
            // Passing height on every open resets the field to the current value, even if the last
            // edit was never confirmed.
            changeHeightDialog?.showWithHeight(height)
        }

        // The first tap starts a measurement with the current height and type; every tap,
        // including the first, records one angle.
        fun onRecord() {
            // State 0: no measurement in progress yet
            if (mMeasureSensor.state == 0) {
                mMeasureSensor.begin(height, measureType)
            }
            mMeasureSensor.recordAngle()
        }
    }

    // Advances the button text and tip after each recorded step, returns the result when done
    private var listener = object : DistanceMeasurer.MeasureListener {
        // Called with the step just recorded and shows the text for step+1. The guard stops at the
        // last index: for type 1, step 1 shows index 2 and step 2 returns, which avoids an
        // out-of-range read.
        override fun onStarted(type: Int, step: Int) {
            if (type == 0) {
                if (step >= 1) return
                mDataBinding.tvNextStep.setText(buttonTextsType0[step + 1])
                mDataBinding.tvTips.text = Html.fromHtml(tipsType0[step + 1])
            } else {
                if (step >= 2) return
                mDataBinding.tvNextStep.setText(buttonTextsType1[step + 1])
                mDataBinding.tvTips.text = Html.fromHtml(tipsType1[step + 1])
            }
        }

        // Packs the measurement into result extras, converting the angle list to a FloatArray and
        // the height to Float, then closes with RESULT_OK.
        override fun onResult(
            type: Int,
            angle: List<Float>,
            distance: Float,
            height: Double
        ) {

            val intent = Intent();
            intent.putExtra("measureType", type);
            intent.putExtra("angleList", angle.toFloatArray())
            intent.putExtra("distance", distance)
            intent.putExtra("goodsHeight", height.toFloat())

            setResult(RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Lets the camera view follow this activity's lifecycle.
     */
    private fun bindLifecycle() {
        mDataBinding.cameraView.setLifecycleOwner(this)
    }

    /**
     * Asks for camera permission through an interceptor that shows an explanation; the preview
     * opens only once permission is granted.
     */
    private fun requestCamera() {
        XXPermissions.with(this)
            .permission(android.Manifest.permission.CAMERA)
            .interceptor(
                DelayedPermissionCallback(
                    "为了实现测量，需要访问您的相机权限，您如果拒绝开启，将无法使用上述功能。"
                )
            )
            .request(object : OnPermissionCallback {
                // Denial only defers to the default handling, so the camera stays closed.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    mDataBinding.cameraView.open()
                }
            })
    }

    /**
     * The content view is set from the binding before the controller is attached, and the measurer
     * must exist before onResume starts listening.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mDataBinding.root)
        measureType = intent.getIntExtra("measureType", 0)
        mDataBinding.setController(Controller())
        StatusBarUtil.setLightMode(this, false)
        bindLifecycle()
        requestCamera()

        showInitialTip()

        mMeasureSensor = DistanceMeasurer(this)
        mMeasureSensor.listener = listener

    }

    fun showInitialTip() {
        mDataBinding.tvTips.text =
            if (measureType == 0) Html.fromHtml(tipsType0[0]) else Html.fromHtml(tipsType1[0])
        // Both button arrays share the same first label, so type 0's array works for either type.
        mDataBinding.tvNextStep.setText(buttonTextsType0[0])

    }


    /**
     * Sensor listening pauses with the activity and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()
        mMeasureSensor.stopListening()
    }

    override fun onResume() {
        super.onResume()
        mMeasureSensor.startListening()
    }


}
