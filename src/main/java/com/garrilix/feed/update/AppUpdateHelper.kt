/*
 * Asks the server for the latest version and shows an update dialog when it is newer than the
 * local one. A single shared instance keeps the registered activity and a flag that blocks
 * overlapping requests. onResume rechecks only for the activity passed to init. The dialog's
 * fragment tag is checked so the dialog is not shown twice.
 */
package com.garrilix.feed.update

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.NetworkRequest
import unnamed.AppInfoUtils
import unnamed.UpdateVersionDialog
import java.lang.ref.WeakReference

/**
 * 版本更新：向服务器查询最新版本，比本机新时弹出更新提示
 */
class AppUpdateHelper private constructor() {

    companion object {
        private val instance = AppUpdateHelper()

        @JvmStatic
        fun getInstance(): AppUpdateHelper = instance
    }

    /**
     * Held weakly so the helper does not keep the activity alive. Once the activity is collected,
     * onResume never matches again.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var checking = false

    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * version 为空时用本机版本号
     */
    fun checkUpdate(activity: Activity, version: String) {
        // Only one request runs at a time. The flag is cleared first thing in the response
        // callback.
        if (checking) return
        checking = true
        // An empty or non-numeric version falls back to the installed version code. For example,
        // "" with installed code 12 sends "12".
        val localVersion = version.toIntOrNull() ?: AppInfoUtils.getVersionCode()
        NetworkRequest.enqueue<UpdateInfoBean>(
            NetworkRequest.CHECK_VERSION, mapOf("version" to localVersion.toString()), UpdateInfoBean::class.java
        ) { resp, _ ->
            checking = false
            // A null or unsuccessful response ends here with nothing shown, but the guard above
            // has already been released.
            val info = resp?.takeIf { it.isSuccess }?.result ?: return@enqueue
            // The activity may have finished while the request was in flight, and only a
            // FragmentActivity can host the dialog. A server version of 13 against local 12 shows
            // it; 12 against 12 does not.
            if (info.version > localVersion && activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed
                && !isShowing(activity)
            ) {
                UpdateVersionDialog().show(activity, info)
            }
        }
    }

    /**
     * 初始化之后，每次回到该页面重新检查（提示框还在时不查）
     */
    fun onResume(activity: Activity) {
        // The identity comparison limits rechecks to the activity given to init.
        if (activityRef?.get() === activity && !isShowing(activity)) {
            checkUpdate(activity, "")
        }
    }

    private fun isShowing(activity: Activity): Boolean =
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(UpdateVersionDialog.TAG) != null
}
