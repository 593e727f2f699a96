/*
 * Maps the app context's channel checks to a lowercase channel-name string.
 */
package unnamed

import com.garrilix.common.app.AppConstants

class ChannelHelper {
    companion object {
        //自家渠道推广替换成channelName: 快手：kuaishou、华为：huawei、oppo：oppo、vivo：vivo
        fun getChannelName(): String {
           // Special and debug channels both report "baidu" before any other check runs.
           return if ( AppConstants.appContext.isSpecialChannel() || AppConstants.appContext.isDebugChannel()) "baidu" else {
                // Checks run in this order, so the first true one wins. A context that is both
                // Oppo and Huawei yields "oppo", and no match yields an empty string.
                when {
                    AppConstants.appContext.isKuaishou() -> "kuaishou"
                    AppConstants.appContext.isOppo() -> "oppo"
                    AppConstants.appContext.isVivo() -> "vivo"
                    AppConstants.appContext.isHuawei() -> "huawei"
                    AppConstants.appContext.isToutiao() -> "toutiao"
                    AppConstants.appContext.isGdt() -> "gdt"
                    AppConstants.appContext.isXiaomi() -> "xiaomi"
                    else -> ""
                }
            }
        }
    }
}
