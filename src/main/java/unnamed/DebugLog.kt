/*
 * Gated debug logging: messages reach Logcat only while the private enabled flag is true.
 */
package unnamed

import android.util.Log

class DebugLog {
    companion object {
        private var enabled = false

        fun isEnabled(): Boolean = enabled

        fun debug(tag: String, message: String) {
            if (!isEnabled()) return
            Log.d(tag, message)
        }
    }
}
