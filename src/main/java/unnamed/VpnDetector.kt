/*
 * Reports whether any network carries VPN transport and caches the answer for five minutes in the
 * object's fields. isVpnConnected reruns checkVpnTransport only when the cache is stale.
 * checkVpnTransport is public, has no cache of its own and does not update the cached state.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VpnDetector {
    private const val CACHE_DURATION = 5 * 60 * 1000 // 5分钟缓存
    private var lastCheckTime = 0L
    private var cachedVpnState = false

    /**
     * 检查VPN连接状态（带缓存）
     */
    @JvmStatic
    fun isVpnConnected(context: Context): Boolean {
        val currentTime = System.currentTimeMillis()
        // lastCheckTime starts at 0, so the first call checks; a call four minutes after a check
        // returns the cached value, and one six minutes after checks again.
        return if((currentTime - lastCheckTime) > CACHE_DURATION) {
            checkVpnTransport(context).also { cacheVpnState(it) }
        } else {
            cachedVpnState
        }
    }

    private fun cacheVpnState(isConnected: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedVpnState = isConnected
    }

    // 检查VPN Transport状态
    fun checkVpnTransport(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network whose capabilities are null counts as not VPN, and no networks gives false.
        return cm.allNetworks.any { network ->
            cm.getNetworkCapabilities(network)?.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN
            ) == true
        }
    }
}
