/*
 * Splash-screen helpers that classify how the app was launched and report widget and wallpaper
 * state. getStartReason and trackLaunchAction both switch on the launching intent's action. The
 * first maps the action to a label, and the second sends an event only for widget and wallpaper
 * launches. isWidgetLaunch combines a stored launch type, widget presence and a remote config
 * switch. reportWidgetState sends two 0/1 flags, and requestStoragePermission asks for
 * read-storage access if it is missing. The class holds no state of its own.
 */
package com.weldeza.home.health.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import com.garrilix.lib_wallpaper.livewallpaper.WallpaperHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigStore
import unnamed.RequestSender
import unnamed.SettingsStore

class HomeSplashViewModel : BaseViewModel() {


    /**
     * 获取app的启动方式
     */
    fun getStartReason(intent: Intent?): String {
        // A null intent, a null action or any unlisted action falls to the last branch and gets
        // the default launch-page label.
        return when (intent?.action) {
            "3" -> {
                "假卸载开屏"
            }

            "action_close_balance_notification" -> {
                "通知栏启动应用开屏"
            }

            "4" -> {
                "应用图标下的营销文案开屏"
            }

            "ACTION_APP_WIDGET" -> {
                "桌面组件启动应用开屏"
            }

            "com.garrilix.WALLPAPER_ACTION" -> {
                "壁纸图标启动应用开屏"
            }

            else -> {
                "启动页开屏"
            }
        }
    }

    /**
     * 上报桌面组件与动态壁纸状态
     */
    fun reportWidgetState(context: Context) {
        // Booleans are sent as ints: 1 when at least one widget exists, otherwise 0. The wallpaper
        // check below works the same way.
        RequestSender.requestByStatus(
            if (AppWidgetUtils.hasAppWidgets()) {
                1
            } else {
                0
            }
        )
        RequestSender.requestById(
            if (WallpaperHelper.isLiveWallpaperSet(context)) {
                1
            } else {
                0
            }
        )
    }

    /**
     * 组件开关打开、桌面未添加组件且启动方式不为1时返回 true
     */
    fun isWidgetLaunch(): Boolean {
        // 获取存储的app启动方式
        val launchType = SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        // 当前手机桌面是否已经添加组件
        val widgetIsExist = AppWidgetUtils.hasAppWidgets()
        // 组件开关是否打开
        val widgetSwitchOn = AppConfigStore.config.widget_open == 1
        // Example: switch value 1, no widget and stored type 2 give true. A missing key reads as 1
        // and gives false, as does any placed widget.
        if (widgetSwitchOn && !widgetIsExist && (launchType != 1)) {
            return true
        }
        return false
    }

//    读取文件权限
    fun requestStoragePermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The result comes back to the activity's permission callback with request code 1.
            // When access is already granted, no request is made.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
        }
    }

    //点击组件或壁纸上报
    fun trackLaunchAction(intent: Intent?) {
        // Any other action, or a null intent, sends no event.
        when (intent?.action) {
            "ACTION_APP_WIDGET" -> {
                // 从桌面组件启动
                RequestSender.requestByType("Widgets_start")
            }

            "com.garrilix.WALLPAPER_ACTION" -> {
                //从壁纸启动
                RequestSender.requestByType("wallicon_start")
            }
        }
    }

}
