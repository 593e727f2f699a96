/*
 * Holds a map of ad switch names to integer values, filled from JSON. saveSwitchList serializes
 * any object with Gson and hands the JSON to updateSwitchList. The current map is replaced only
 * when parsing succeeds, so empty or bad input keeps the previous map.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import org.json.JSONObject

object ArpuAdStrategy {
    private val TAG = javaClass.name
    private val gson= Gson()
    private var adSwitchList: Map<String, Int> = emptyMap()

    /**
     * 解析广告开关 json 列表
     */
    private fun parseSwitchList(switchListJson: String): Map<String, Int>? {
        // An empty string, or any parse or type failure caught below, yields null so the caller
        // keeps the old map.
        if (switchListJson.length == 0) return null
        return try {
            val result: MutableMap<String, Int> = HashMap()
            val switchList = JSONObject(switchListJson)
            val keys = switchList.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Blank keys and null values are skipped, so {"a":1,"b":null} gives {a=1}.
                if (!TextUtils.isEmpty(key) && !switchList.isNull(key)) {
                    result[key] = switchList.getInt(key)
                }
            }
            result
        } catch (ignore: Throwable) {
            null
        }
    }

    /**
     * 存储 json 格式的广告开关列表
     */
    fun saveSwitchList(switchList: Any?) {
        try {
            val listJson = gson.toJson(switchList)
            updateSwitchList(listJson)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 更新 json 格式的开关列表
     */
    @Synchronized
    fun updateSwitchList(json: String) {
        if (json.length == 0) return
        val switchListMap = parseSwitchList(json)
        if (switchListMap != null) {
            // The whole map is swapped at once under the lock rather than merged.
            adSwitchList = switchListMap
            LogUtil.d("ArpuAdStrategy", "ad_switch_list =$adSwitchList")
        }
    }


}
