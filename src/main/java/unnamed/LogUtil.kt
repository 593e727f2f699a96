package unnamed

/**
 * 调试日志，经 DebugLog2 输出
 */
object LogUtil {
    @JvmStatic
    fun d(tag: String?, msg: String) = DebugLog2.debug(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String) = DebugLog2.debug(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String) = DebugLog2.debug(tag, msg)
}

typealias LogUtils = LogUtil
