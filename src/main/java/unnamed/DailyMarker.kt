/*
 * Records, for each key, the date it was last marked in SettingsStore under "_today_" plus the
 * key. It reports whether that stored date equals today's yyyy-MM-dd string in the default time
 * zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 按天记录某个 key 当天是否已标记
 */
class DailyMarker {
    companion object {
        fun getToday(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(Date())
        }

        fun markToday(key: String) {
            SettingsStore.putString("_today_$key", getToday())
        }

        fun isMarkedToday(key: String): Boolean {
            val mark = SettingsStore.getString("_today_$key", "")
            return mark == getToday()
        }
    }
}
