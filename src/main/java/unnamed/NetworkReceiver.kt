/*
 * Holds one listener, replaced by each setListener call, and invokes it on every broadcast
 * whatever the intent. With no listener set, nothing happens.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** 网络变化广播，每次收到都通知监听者 */
class NetworkReceiver : BroadcastReceiver() {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.invoke()
    }
}
