/*
 * Provides the base for camera overlays shown by the scan activity: a subclass supplies its view
 * and handles pictures, while this class offers camera controls and single-image gallery picking.
 * The activity binds the shared camera view first, so every control call depends on bindCameraView
 * having run. Camera shots arrive through onCameraPicture from the activity's listener after
 * takePhoto, and gallery picks arrive through onGralleryPictrue. While the picker asks for
 * permission, a reusable popup shows an explanation at the top of the screen.
 */
package com.garrilix.lib_scan

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.PictureResult
import unnamed.ImageEngineProvider

abstract class LibScanView constructor(val activity: AppCompatActivity) {

    fun openGallery() {
        // Opens the picker for a single image, without the camera tile or image preview; only the
        // first chosen item is passed on, an empty result is ignored, and cancelling does nothing.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(ImageEngineProvider.create()).isDisplayCamera(false).isPreviewImage(false)
            .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
                override fun onPermissionDescription(fragment: Fragment?, permissionArray: Array<String>?) {
                    // One main-looper handler is created lazily and kept, so onDismiss can cancel
                    // whatever this call posted.
                    if (permissionHandler == null) {
                        permissionHandler = Handler(Looper.getMainLooper())
                    }
                    // The popup appears 200 ms after the permission request. If onDismiss runs
                    // first, the pending task is removed and nothing shows. Exceptions inside the
                    // task are caught and printed instead of propagating.
                    permissionHandler?.postDelayed({
                        try {
                            val lifecycleActivity = fragment?.activity;
                            if (lifecycleActivity != null) {
                                val rootView = lifecycleActivity.findViewById<ViewGroup>(android.R.id.content)
                                showPopupWindow(lifecycleActivity, rootView, "为了能正常读取设备信息，保证你能正常保存图片、视频和缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限");
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 200)
                }

                override fun onDismiss(fragment: Fragment?) {
                    permissionHandler?.removeCallbacksAndMessages(null)
                    dismissPopupWindow()
                }
            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.d(TAG, "onResult() called with: result = ${result}")
                    result.let {
                        if (it.size > 0) {
                            var pic = it[0];
                            pic?.let {
                                onGralleryPictrue(it)
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            });
    }

    fun takePhoto() {
        // The photo is returned asynchronously through the activity's camera listener, which calls
        // onCameraPicture.
        cameraView.takePicture()
    }

    fun turnFacing() {
        // Only BACK and FRONT are switched; any other facing value is left unchanged.
        when (cameraView.facing) {
            Facing.BACK -> cameraView.facing = Facing.FRONT
            Facing.FRONT -> cameraView.facing = Facing.BACK
        }
    }

    fun turnFlash() {
        // Torch acts as an on/off switch: TORCH goes to OFF, and every other mode, including ON or
        // AUTO, goes to TORCH.
        when (cameraView.flash) {
            Flash.TORCH -> cameraView.flash = Flash.OFF
            else -> cameraView.flash = Flash.TORCH
        }

    }

    /**
     * Set by bindCameraView; reading it earlier throws UninitializedPropertyAccessException, so
     * overrides of bindCameraView must still assign it.
     */
    lateinit var cameraView: CameraView

    private var mPermissionPopup: PopupWindow? = null
    var permissionHandler: Handler? = null

    open fun bindCameraView(cameraView: CameraView) {
        this.cameraView = cameraView
    }

    private val TAG = "LibScanView"

    private fun showPopupWindow(activity: Activity, rootView: ViewGroup, msg: String) {
        // The popup is built once, on the activity that first requests it, and reused later; only
        // its message text is replaced on each call.
        if (mPermissionPopup == null) {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.libscan_permission_description_popup, rootView, false)
            mPermissionPopup = PopupWindow(activity);
            mPermissionPopup?.apply {
                this.contentView = contentView;
                width = WindowManager.LayoutParams.MATCH_PARENT;
                height = WindowManager.LayoutParams.WRAP_CONTENT;
                animationStyle = android.R.style.Animation_Dialog
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isTouchable = true;
                isOutsideTouchable = true;
            }

        }
        mPermissionPopup?.let {
            it.getContentView()?.findViewById<TextView>(R.id.tv_permission_description_message)?.apply {
                this.text = msg
            }
        }

        mPermissionPopup?.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    private fun dismissPopupWindow() {
        mPermissionPopup?.let {
            // Dismisses only a popup that is showing; the instance is kept for reuse.
            if (it.isShowing) {
                mPermissionPopup?.dismiss()
            }
        }
    }

    abstract fun onGralleryPictrue(picture: LocalMedia);
    abstract fun onCreateView(): View
    abstract fun onCameraPicture(picture: PictureResult);

}
