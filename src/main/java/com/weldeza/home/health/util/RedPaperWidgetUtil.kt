/*
 * Adds and checks the red-paper home-screen widget. addWidget either shows a custom confirm dialog
 * first, when the feature flag asks for it, or goes straight to realAddWidget. realAddWidget asks
 * the launcher to pin the widget through the Android 8 pin API. isWidgetExist reports true only
 * when a stored flag is set and the launcher also holds at least one instance of the provider.
 */
package com.weldeza.home.health.util

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.garrilix.common.network.StartRecorder
import com.weldeza.home.R
import com.weldeza.home.health.dialog.ConfirmAddEarnWidgetDialog
import com.weldeza.home.health.widget.RedPaperWidgetProvider
import unnamed.FeatureFlags
import unnamed.SettingsStore
import unnamed.ToastUtil2

object RedPaperWidgetUtil {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * In the dialog path, context is cast to Activity, so callers must pass an Activity whenever
     * needShowCustomAddDialog is true, or the cast throws.
     */
    fun addWidget(context: Context) {
        if (needShowCustomAddDialog()) {
            ConfirmAddEarnWidgetDialog.show(
                context as Activity
            ) { status ->
                if (status == 2) {
                    ToastUtil2.showToast(context.getString(R.string.desktop_earn_add_widget_fail))
                    realAddWidget(context)
                }
            }
        } else {
            realAddWidget(context)
        }
    }

    /**
     * 判断 widget 是否存在
     */
    fun isWidgetExist(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, RedPaperWidgetProvider::class.java))

        // Both conditions must hold. A placed widget with the stored flag unset, or the flag set
        // with no live widget ids, returns false.
        return SettingsStore.getBoolean("MMKV_HAS_WIDGET", false) && appWidgetIds.isNotEmpty()
    }

    fun needShowCustomAddDialog(): Boolean {
        return FeatureFlags.shouldShowCustomAddDialog()
    }


    fun realAddWidget(context: Context) {
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val componentName = ComponentName(context, RedPaperWidgetProvider::class.java)
        // On launchers without pin support (or before Android 8) this returns silently: no request
        // and no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent(context, RedPaperWidgetProvider::class.java)
            // The broadcast is aimed at the provider class, and the system sends it only if the
            // user confirms the pin. It uses request code 0 and cannot be modified by the
            // receiver.
            val successCallback = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
            appWidgetManager.requestPinAppWidget(componentName, Bundle(), successCallback)
        }
    }

    /**
     * 记录从桌面组件启动
     */
    fun recordStartFromWidget(appName: Int) {
        // Each call uses a fresh StartRecorder and passes null as the second argument.
        StartRecorder().record(appName, null)
    }
}
