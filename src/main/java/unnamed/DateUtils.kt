/*
 * Date helpers built on DailyMarker: isToday compares a formatted timestamp with its today string,
 * and isOpen keeps a daily mark for each id.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 本地日期工具
 */
object DateUtils {
    /** 时间戳是否在今天（本地时区） */
    @JvmStatic
    fun isToday(ms: Long): Boolean {
        if (ms <= 0L) return false
        return SimpleDateFormat("yyyy-MM-dd").format(Date(ms)) == getCurrentDate()
    }

    /** 今天，格式 yyyy-MM-dd */
    @JvmStatic
    fun getCurrentDate(): String = DailyMarker.getToday()

    /** 编号 id 的入口今天是否已打开过；首次调用时记下今天 */
    @JvmStatic
    fun isOpen(id: Int): Boolean {
        val key = "open_$id"
        if (DailyMarker.isMarkedToday(key)) return true
        // The first call of a day returns false, and later calls that day return true.
        DailyMarker.markToday(key)
        return false
    }
}
