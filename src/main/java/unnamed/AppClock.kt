/*
 * Converts time elapsed since boot into wall-clock seconds. It reads the wall clock and the boot
 * timer once, when the object is first used, and later adds boot-timer progress to that wall-clock
 * reading.
 */
package unnamed

import android.os.SystemClock

/**
 * 根据开机后经过的时间换算成当前时间
 */
object AppClock {
    private val mContext = ThreadLocal<Any>()

    /**
     * 开始计时的时间（秒）
     */
    private var startTimeSeconds: Long = System.currentTimeMillis() / 1000

    /**
     * 开始计时时的开机时长
     */
    private var bootElapsedRealtime = SystemClock.elapsedRealtime()

    /**
     * 获得当前时间的秒
     * @return 当前秒
     */
    @JvmStatic
    val currentTimeSeconds: Long
        get() =//获得开机后时间
            (SystemClock.elapsedRealtime() - bootElapsedRealtime) / 1000 + startTimeSeconds
}
