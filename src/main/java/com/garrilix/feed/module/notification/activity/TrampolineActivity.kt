/*
 * Refreshes the notification whose index came with the intent, then opens the app's own launch
 * intent with the close-balance action and finishes at once, leaving nothing of itself on screen.
 */
package com.garrilix.feed.module.notification.activity

import android.app.Activity
import android.os.Bundle
import com.garrilix.feed.module.notification.MultiNotificationUtils

class TrampolineActivity  : Activity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, -1 is passed on to refreshNotification unchanged.
        var index = intent.getIntExtra("NOTIFICATION_INDEX", -1)
        MultiNotificationUtils.refreshNotification(index)
        val intent = packageManager?.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.action = "action_close_balance_notification"
            startActivity(intent)
        }
        finish()
    }
}
