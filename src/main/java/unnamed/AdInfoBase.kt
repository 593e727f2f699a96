/*
 * Holds the shared state of one loaded ad: a price, an integer type, an optional load listener and
 * a recorded load time. Subclasses supply getEcpmInfo(). The five read-only string properties call
 * it again on every access and yield null whenever it returns null.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.exception.JlAdException

abstract class AdInfoBase {

    open var price: Long = 0L

    var type:Int = 0
    var listener: AdListener? = null

    private var loadTimeMs = 0L

    /**
     * 渲染成功的时间（毫秒）
     */
    fun loadTime(): Long = loadTimeMs

    /**
     * Stores the value that loadTime() returns. Nothing here sets it, so it stays 0 until a caller
     * does.
     */
    fun setLoadTime(time: Long) {
        loadTimeMs = time
    }

    open fun release() {}

    abstract fun getEcpmInfo(): MediationAdEcpmInfo?

    val sdkName: String?
        get() = getEcpmInfo()?.getSdkName()

    val customSdkName: String?
        get() = getEcpmInfo()?.getCustomSdkName()

    val requestId: String?
        get() = getEcpmInfo()?.getRequestId()

    val slotId: String?
        get() = getEcpmInfo()?.getSlotId()

    val ecpm: String?
        get() = getEcpmInfo()?.getEcpm()

    interface AdListener{
        fun onAdLoaded()
        fun onAdError(error: JlAdException)
    }
}
