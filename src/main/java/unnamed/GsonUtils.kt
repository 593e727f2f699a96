/*
 * Wraps Gson conversion. On a JsonSyntaxException, parsing logs it and returns null rather than
 * throwing, and serializing a null object gives an empty string instead of the text null.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Describe: Gson工具类
 *
 */
object GsonUtils {
    private var gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T? {
        var result: T? = null
        val gson = Gson()
        try {
            result = gson.fromJson<T>(json, type)
        } catch (e: JsonSyntaxException) {
            Log.e("zhangsan", "e:$e")
        }

        return result
    }


    @JvmStatic
    fun toJson(any: Any?): String {
        return if (any != null) {
            gson.toJson(any)
        } else ""
    }
}
