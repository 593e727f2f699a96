/*
 * Tells which distribution channel the app was built for. Each extension compares the lowercased
 * NetConfig channel with one fixed name, and a failing channel lookup makes every check false.
 */
package unnamed

import android.content.Context
import com.garrilix.lib_jlnet.NetConfig

// 按应用渠道名判断渠道
private fun channelIs(vararg names: String): Boolean =
    runCatching { NetConfig.getChannel().lowercase() }.getOrDefault("") in names

/**
 * None of these checks read the receiver Context.
 */
fun Context.isSpecialChannel(): Boolean = channelIs("baidu")
fun Context.isDebugChannel(): Boolean = channelIs("debug")
fun Context.isKuaishou(): Boolean = channelIs("kuaishou")
fun Context.isOppo(): Boolean = channelIs("oppo")
fun Context.isVivo(): Boolean = channelIs("vivo")
fun Context.isHuawei(): Boolean = channelIs("huawei")
fun Context.isToutiao(): Boolean = channelIs("toutiao")
fun Context.isGdt(): Boolean = channelIs("gdt")
fun Context.isXiaomi(): Boolean = channelIs("xiaomi")
