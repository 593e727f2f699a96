package unnamed

/**
 * 是否设置了系统 HTTP 代理
 */
object ProxyChecker {
    fun isProxyEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
