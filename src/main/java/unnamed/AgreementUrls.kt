/*
 * Resolves the privacy-policy, user-agreement and SDK-list URLs for a distribution channel and
 * tags each one with that channel as a query parameter. The init block fills three maps keyed by
 * channel id from AgreementConfig. Each lookup reads its map and falls back to the configured
 * default URL when the key is missing or maps to an empty string. The result then always passes
 * through appendChannel. The no-argument getters and the default parameters use the current
 * channel from ChannelInfo, while callers can also pass any other channel id.
 */
package unnamed

import com.garrilix.auto.AgreementConfig

object AgreementUrls {
    /**
     * The maps are filled only in init and only read afterwards; a channel id that is not
     * registered yields null and therefore the default URL.
     */
    private val privacyUrls: HashMap<String, String> = HashMap()
    private val userAgreementUrls: HashMap<String, String> = HashMap()
    private val sdkUrls: HashMap<String, String> = HashMap()

    //默认协议地址
    private val defaultPrivacyUrl = AgreementConfig.protocol.defaults.privacy
    /**
     * The defaults are read once, when this object is first initialized.
     */
    private val defaultAgreementUrl = AgreementConfig.protocol.defaults.user
    private val defaultSdkUrl = AgreementConfig.protocol.defaults.sdk_catalog

    /**
     * If two ids in AgreementConfig.channel are equal, the later put overwrites the earlier entry
     * in each map.
     */
    init {//初始化各渠道协议地址
        val config = AgreementConfig.protocol
        val channels = AgreementConfig.channel
        privacyUrls[channels.baidu_leying] = config.baidu_leying.privacy
        userAgreementUrls[channels.baidu_leying] = config.baidu_leying.user
        sdkUrls[channels.baidu_leying] = config.baidu_leying.sdk_catalog
        privacyUrls[channels.baidu] = config.baidu.privacy
        userAgreementUrls[channels.baidu] = config.baidu.user
        sdkUrls[channels.baidu] = config.baidu.sdk_catalog
        privacyUrls[channels.toutiao] = config.toutiao.privacy
        userAgreementUrls[channels.toutiao] = config.toutiao.user
        sdkUrls[channels.toutiao] = config.toutiao.sdk_catalog
        privacyUrls[channels.oppo] = config.oppo.privacy
        userAgreementUrls[channels.oppo] = config.oppo.user
        sdkUrls[channels.oppo] = config.oppo.sdk_catalog
        privacyUrls[channels.vivo] = config.vivo.privacy
        userAgreementUrls[channels.vivo] = config.vivo.user
        sdkUrls[channels.vivo] = config.vivo.sdk_catalog
        privacyUrls[channels.huawei] = config.huawei.privacy
        userAgreementUrls[channels.huawei] = config.huawei.user
        sdkUrls[channels.huawei] = config.huawei.sdk_catalog
    }

    fun getPrivacyUrl(): String {
        return privacyUrlFor()
    }

    fun getSdkUrl(): String {
        return sdkUrlFor()
    }

    fun getAgreementUrl(): String {
        return agreementUrlFor()
    }

    fun sdkUrlFor(channel: String = ChannelInfo.getInstance().channel): String {
        val url = sdkUrls[channel]
        // Example: channel "c1" with no entry and a default of "d" returns "d?channel=c1".
        if (url == null || url.isEmpty()) {
            return appendChannel(defaultSdkUrl, channel)
        }
        return appendChannel(url, channel)
    }

    fun privacyUrlFor(channel: String = ChannelInfo.getInstance().channel): String {
        val url = privacyUrls[channel]
        if (url == null || url.isEmpty()) {
            return appendChannel(defaultPrivacyUrl, channel)
        }
        return appendChannel(url, channel)
    }

    fun agreementUrlFor(channel: String = ChannelInfo.getInstance().channel): String {
        val url = userAgreementUrls[channel]
        if (url == null || url.isEmpty()) {
            return appendChannel(defaultAgreementUrl, channel)
        }
        return appendChannel(url, channel)
    }

    /**
     * "p?id=1" becomes "p?id=1&channel=c1" and "p" becomes "p?channel=c1".
     */
    fun appendChannel(url: String, channel: String = ChannelInfo.getInstance().channel): String {
        // Only whether any '?' occurs decides the separator, and the channel text is concatenated
        // as given.
        return url + (if (url.contains("?")) "&" else "?") + "channel=" + channel
    }
}
