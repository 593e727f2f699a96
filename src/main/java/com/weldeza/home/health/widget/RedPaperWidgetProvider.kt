package com.weldeza.home.health.widget

import android.content.Context
import android.content.Intent
import com.garrilix.feed.module.appwidget.provider.GarrilixAppWidgetProvider
import unnamed.SettingsStore

/**
 * The desktop "earn" widget; it shows the same content as the feed widget. The launcher's
 * pin-success callback is an explicit intent to this provider without an action.
 */
class RedPaperWidgetProvider : GarrilixAppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action == null) {
            // Read by RedPaperWidgetUtil.isWidgetExist
            SettingsStore.putBoolean("MMKV_HAS_WIDGET", true)
        }
    }
}
