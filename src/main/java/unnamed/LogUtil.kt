/*
 * All three methods forward to DebugLogger.debug, so info and plain logs obey the same debug
 * switch.
 */
package unnamed

/**
 * 调试日志，经 DebugLogger 输出
 */
object LogUtil {
    @JvmStatic
    fun d(tag: String?, msg: String) = DebugLogger.debug(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String) = DebugLogger.debug(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String) = DebugLogger.debug(tag, msg)
}

typealias LogUtils = LogUtil
