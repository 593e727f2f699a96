/*
 * Limits clicks per string key by keeping each key's last allowed uptime in one shared map; every
 * entry point, the View extension included, ends in isAllowed.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一 key 在间隔内只放行第一次
 */
object ClickThrottle {
    private const val DEFAULT_KEY = "default"
    private const val DEFAULT_INTERVAL = 800

    private val lastClickTimes = HashMap<String, Long>()

    @JvmStatic
    fun isAllowed(key: String, intervalMs: Int): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastClickTimes[key]
        // A refused click keeps the old time, so with 800 ms, clicks at 0, 500 and 900 ms pass,
        // fail and pass.
        if (last != null && now - last < intervalMs) return false
        lastClickTimes[key] = now
        return true
    }

    @JvmStatic
    fun isAllowed(): Boolean = isAllowed(DEFAULT_KEY, DEFAULT_INTERVAL)

    @JvmStatic
    fun isClickable(): Boolean = isAllowed(DEFAULT_KEY, DEFAULT_INTERVAL)

    @JvmStatic
    fun canClick(key: String, intervalMs: Int): Boolean = isAllowed(key, intervalMs)
}

typealias ClickFilter = ClickThrottle

/** 点击监听，间隔内的重复点击被丢弃 */
fun View.throttleClick(action: () -> Unit) {
    // Each View instance gets its own key from its identity hash.
    val key = "view_" + System.identityHashCode(this)
    setOnClickListener {
        if (ClickThrottle.isAllowed(key, 800)) action()
    }
}
