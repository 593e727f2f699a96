/*
 * Permission interceptor that shows an explanatory popup only if a request is still pending 300 ms
 * after launch. Launch sets granted and posts a delayed check on the main looper. Finish clears
 * granted, removes every posted callback and dismisses the popup. The popup is built lazily on the
 * first display and reused by later requests through this same interceptor.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

class DelayedPermissionCallback(private val message: String) : OnPermissionInterceptor {
    private var granted: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: PermissionDescriptionPopup? = null

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        super.launchPermissionRequest(activity, allPermissions, callback)
        granted = true
        // The runnable rechecks granted when it fires. It also skips a finishing or destroyed
        // activity, so no popup is attached to a dying window.
        handler.postDelayed({
            if (!granted) return@postDelayed
            if (activity.isFinishing || activity.isDestroyed) return@postDelayed
            showDialog(activity, message)
        }, 300L)
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
        // A request that ends within 300 ms shows no popup.
        granted = false
        // Passing null removes every callback and message queued on this handler, not only the 300
        // ms check.
        handler.removeCallbacksAndMessages(null)
        dismissDialog()
    }

    // === 对话框管理 ===
    private fun showDialog(activity: Activity, message: String) {
        if (loadingDialog == null) {
            loadingDialog = PermissionDescriptionPopup(activity)
        }
        loadingDialog?.show(activity, message)
    }

    private fun dismissDialog() {
        loadingDialog?.dismissIfShowing()
    }
}
