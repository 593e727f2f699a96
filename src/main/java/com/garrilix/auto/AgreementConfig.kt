/*
 * Agreement addresses per channel, plus the channel name strings. Each Urls property is rebuilt on
 * every read from the host base URL plus "h5/", so a changed base URL is picked up. Every channel
 * in protocol shares the single defaults instance.
 */
package com.garrilix.auto

import com.garrilix.common.app.AppConstants
import unnamed.HostConfig

/**
 * 各渠道的协议地址（隐私政策、用户协议、第三方SDK列表）与渠道名；地址是服务器的 h5 页面
 */
object AgreementConfig {
    class Urls {
        private val base: String get() = HostConfig.getBaseUrl(AppConstants.appContext) + "h5/"
        val privacy: String get() = base + "privacy"
        val user: String get() = base + "agreement"
        val sdk_catalog: String get() = base + "sdk"
    }

    object protocol {
        val defaults = Urls()
        val baidu_leying = defaults
        val baidu = defaults
        val toutiao = defaults
        val oppo = defaults
        val vivo = defaults
        val huawei = defaults
    }

    object channel {
        const val baidu_leying = "baidu_leying"
        const val baidu = "baidu"
        const val toutiao = "toutiao"
        const val oppo = "oppo"
        const val vivo = "vivo"
        const val huawei = "huawei"
    }
}
