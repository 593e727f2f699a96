/*
 * Broadcast receiver that cancels the balance notification only when the intent action is the
 * close action, and ignores any other action.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.feed.module.notification.MultiNotificationUtils

/**
 * 余额通知的关闭按钮
 */
class CloseNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_close_balance_notification") {
            MultiNotificationUtils.cancelNotification()
        }
    }
}
