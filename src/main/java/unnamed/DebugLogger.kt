/*
 * Sends debug messages to Android's log only when DEBUG is true.
 */
package unnamed

import android.util.Log

object DebugLogger {

    private const val DEBUG = false

    fun debug(tag: String?, msg: String) {
        if (DEBUG) {
            Log.d(tag, msg)
        }
    }

}
