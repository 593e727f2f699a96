/*
 * Reports whether any network carries VPN transport and caches the answer for five minutes between
 * real checks. isVpnActive refreshes through hasVpnTransport and updateCache once the cache has
 * expired. hasVpnTransport queries ConnectivityManager on every call.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * VPN连接状态缓存管理
 * 用于优化VPN状态检测性能
 */
object VpnStatusCache {

    // 上次检测时间
    private var lastCheckTime: Long = 0
    // 缓存的VPN状态结果
    private var cachedVpnStatus: Boolean = false
    // 缓存有效期5分钟（5*60*1000毫秒）
    private const val CACHE_DURATION = 5 * 60 * 1000L

    /**
     * 检查VPN是否激活
     * @param context Context
     * @return 当前VPN状态，缓存未过期时返回缓存结果，否则重新检测并更新缓存
     */
    @JvmStatic
    fun isVpnActive(context: Context): Boolean {
        val currentTime = System.currentTimeMillis()
        // lastCheckTime starts at 0, so the first call always checks. After a check at time t, a
        // call at t + 300001 ms refreshes, while one at t + 300000 ms still uses the cache.
        return if (currentTime - lastCheckTime > CACHE_DURATION) {
            // 缓存过期，重新检测并更新
            val newStatus = hasVpnTransport(context)
            updateCache(newStatus)
            cachedVpnStatus
        } else {
            // 缓存有效，返回缓存结果
            cachedVpnStatus
        }
    }

    /**
     * 更新缓存
     * @param status VPN状态
     */
    private fun updateCache(status: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedVpnStatus = status
    }

    /**
     * 检测VPN状态
     * @param context Context
     * @return 是否检测到VPN
     */
    fun hasVpnTransport(context: Context): Boolean {
        // Reading allNetworks and network capabilities requires the ACCESS_NETWORK_STATE
        // permission.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true at the first network whose capabilities include TRANSPORT_VPN. A network
        // with null capabilities is skipped.
        connectivityManager.allNetworks.forEach { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                return true
            }
        }
        return false
    }
}
