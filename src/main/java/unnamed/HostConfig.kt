/*
 * Picks the server base URL from private preferences. Production is the default, and in test mode
 * a stored IP takes the place of the test host.
 */
package unnamed

import android.content.Context
import com.weldeza.home.R

/**
 * 服务器地址：正式 / 测试；测试环境下调试开关填写的 IP 优先
 */
object HostConfig {
    private const val PREFS = "host_config"
    private const val KEY_PRODUCTION = "is_production"
    private const val KEY_IP = "custom_ip"

    /**
     * Defaults to true, so a fresh install uses production.
     */
    fun isProduction(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PRODUCTION, true)

    fun setIsProduction(context: Context, production: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PRODUCTION, production).apply()
    }

    fun setIp(context: Context, ip: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_IP, ip).apply()
    }

    fun getBaseUrl(context: Context): String {
        if (isProduction(context)) return context.getString(R.string.net_host_production)
        val ip = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IP, "") ?: ""
        return if (ip.isEmpty()) context.getString(R.string.net_host_test) else "http://$ip/"
    }
}
