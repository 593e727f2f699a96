/*
 * Finishes the activities AppHolder tracks, then kills this process, so code after exitApp does
 * not run.
 */
package unnamed

import android.app.Activity
import android.os.Process
import com.garrilix.common.app.AppHolder

/**
 * 退出应用：关闭所有页面并结束进程
 */
object AppExitUtil {
    fun exitApp(activity: Activity) {
        AppHolder.getInstance().finishAll(activity)
        Process.killProcess(Process.myPid())
    }
}
