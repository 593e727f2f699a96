/*
 * Hosts a full-screen camera screen. It inflates the layout, builds an overlay object chosen at
 * runtime, hands that overlay the camera view, and opens the camera once the camera permission is
 * granted. Photos taken by the camera reach the overlay through this activity's camera listener,
 * so the overlay drives capture while the activity only wires things together.
 */
package com.garrilix.lib_scan

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.garrilix.lib_scan.databinding.LibscanActivityScanBinding
import com.garrilix.lib_scan.impl.LibScanIndicatorViewImpl
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import unnamed.ActivityUtils
import unnamed.PermissionTipPopup

class LibScanActivity : AppCompatActivity() {
    val activityTag="LibScanActivity"

    val mDataBinding by lazy { LibscanActivityScanBinding.inflate(layoutInflater) }
    lateinit var overView: LibScanView

    /**
     * Forwards each finished picture to the overlay and only logs errors; it relies on overView
     * having been set by initOverView.
     */
    private val cameraListener = object : CameraListener() {
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            Log.d(activityTag, "onCameraError() called with: exception = ${exception}")
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            Log.d(activityTag, "onPictureTaken() called with: result = ${result}")
            overView.onCameraPicture(result)
        }
    }

    // The overlay class may be passed in through the "overViewClass" extra; it needs a constructor taking the activity.
    private fun initOverView() {
        // The constructor is looked up with the exact parameter type AppCompatActivity, and a
        // class that is not a LibScanView fails at the cast. Without the extra, the default
        // indicator overlay is used.
        overView = (intent.getSerializableExtra("overViewClass") as? Class<*> ?: LibScanIndicatorViewImpl::class.java)
            .getDeclaredConstructor(AppCompatActivity::class.java).newInstance(this) as LibScanView
        overView.bindCameraView(mDataBinding.cameraView)
        mDataBinding.overlayView.addView(overView.onCreateView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initCameraView() {
        mDataBinding. apply {
            cameraView.setLifecycleOwner(this@LibScanActivity)
            cameraView.addCameraListener(cameraListener)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(mDataBinding.root)
        ActivityUtils.setupWindow(this, false)
        // The overlay is created and bound before the listener is added and the camera opens, so
        // overView is set before any camera callback can reach it.
        initOverView()
        initCameraView();
        requestCameraPermission()
    }

    fun requestCameraPermission() {
        XXPermissions.with(this).permission("android.permission.CAMERA").interceptor(PermissionTipPopup()).request(object :
            OnPermissionCallback {

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // The camera is opened only here, so it stays closed while the permission is
                // denied.
                mDataBinding.cameraView.open();
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
            }
        });
    }
}
