/*
 * Shared popup settings: the app label, a builder that closes on back but not on outside taps,
 * night-mode detection and a fixed scale-and-fade animation.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 弹窗公共配置
 */
object PopupHelper {

    /**
     * Reads the label from the application info in the manifest.
     */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getBuilder(context: Context): XPopup.Builder =
        XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false)

    /** 跟随系统深色模式 */
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun getAnimationType(context: Context): PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
}
