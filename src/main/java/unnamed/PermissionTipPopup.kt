/*
 * Intercepts XXPermissions requests to show a top-of-screen popup that explains the permissions
 * still denied. launchPermissionRequest starts the request, builds the description and posts the
 * popup 300 ms later on the main looper. finishPermissionRequest clears shouldShow and dismisses
 * the popup. Because the posted runnable checks shouldShow before showing, a request that finishes
 * within the delay never shows the popup. A single PopupWindow is created on first show and reused
 * by later requests.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.garrilix.lib_scan.R

class PermissionTipPopup : OnPermissionInterceptor {
    private var popupWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a request starts and cleared when it finishes; the delayed runnable reads it so
     * nothing shows after the request is done.
     */
    private var shouldShow = false

    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        super.launchPermissionRequest(activity, allPermissions, callback)
        
        // 设置标志，表示权限请求开始
        shouldShow = true
        
        // 获取权限说明信息
        val permissionDescription = PermissionMessageBuilder.build(activity, XXPermissions.getDenied(activity, allPermissions))
        
        // 获取顶层 View
        val topView = activity.window.decorView as ViewGroup
        
        // 延迟显示浮窗
        handler.postDelayed({
            // The popup is also skipped for a finishing or destroyed Activity; below API 17 only
            // isFinishing is checked, since isDestroyed does not exist there.
            if (shouldShow && !activity.isFinishing && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed)) {
                showPopup(activity, topView, permissionDescription)
            }
        }, 300)
    }

    override fun finishPermissionRequest(activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {
        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
        
        // 设置标志，表示权限请求完成
        shouldShow = false
        
        // 移除浮窗
        dismissPopup()
    }

    private fun dismissPopup() {
        // Dismisses only a showing window, so finishing a request before the popup appeared does
        // nothing here.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    private fun showPopup(activity: Activity, topView: ViewGroup, description: String) {
        // The window and its inflated view are built only once; later calls just replace the
        // message text and show it again.
        if (popupWindow == null) {
            val popupView = LayoutInflater.from(activity).inflate(R.layout.libscan_permission_description_popup, topView, false)
            popupWindow = PopupWindow(activity).apply {
                contentView = popupView
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                animationStyle = android.R.style.Animation_Dialog
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                isTouchable = true
                // Outside touches are allowed, so a tap outside the popup can dismiss it before
                // the request finishes.
                isOutsideTouchable = true
            }
        }
        
        popupWindow?.apply {
            contentView.findViewById<TextView>(R.id.tv_permission_description_message).text = description
            showAtLocation(topView, Gravity.TOP, 0, 0)
        }
    }
}
