/*
 * Loads and shows one splash ad from the CSJ ad SDK for a single code id. SDK callbacks go to two
 * listeners: the inherited listener gets load results, and splashListener gets click, show and
 * close. loadAd builds a screen-sized ad slot and starts a load with a timeout argument of 3500.
 * The ad object is kept only after rendering succeeds, so showSplashView does nothing before then.
 * The inherited type field tracks progress (1 loading, 2 rendered, 3 shown, -1 failed) and guards
 * against repeated loads and duplicate failure reports.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.exception.JlAdException
import com.garrilix.adnew.ad.splash.SplashParams

class JlSplashAd private constructor(
    private val codeId: String,
    private val params: SplashParams?,
) : AdInfoBase() {

    interface SplashListener {
        fun onAdClick(ad: JlSplashAd)

        fun onAdFinished(ad: JlSplashAd)

        fun onAdClosed(ad: JlSplashAd, closeType: Int)

        fun onAdShow(ad: JlSplashAd)
    }

    var splashAd: CSJSplashAd? = null //穿山甲开屏广告对象

    var closeHandled = false //是否已处理关闭事件

    var splashListener: SplashListener? = null

    private val tag = "JLAd-JlSplashAd"



    /**
     * Reports the eCPM of the ad actually shown, or null before rendering succeeds.
     */
    override fun getEcpmInfo(): MediationAdEcpmInfo? = splashAd?.mediationManager?.showEcpm

    /**
     * 广告事件监听
     */
    private var splashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd?) {
            Log.d(tag, "onSplashAdClick() called with: ad = $ad")
            splashListener?.onAdClick(this@JlSplashAd)
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            Log.d(tag, "onSplashAdClose() called with: ad = $ad, closeType = $closeType")
            // closeHandled is never reset, so onAdClosed and onAdFinished reach splashListener at
            // most once per instance.
            if (closeHandled) {
                Log.e(tag, "onSplashAdClose() 多次调用警告")
                return
            }
            closeHandled = true
            splashListener?.onAdClosed(this@JlSplashAd, closeType)
            splashListener?.onAdFinished(this@JlSplashAd)
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            Log.d(tag, "onSplashAdShow() called with: ad = $ad")
            // Setting type to 3 marks the ad as shown, overwriting the 2 set after rendering.
            type = 3
            splashListener?.onAdShow(this@JlSplashAd)
        }
    }

    /**
     * Builds a debug summary, which is empty when no ad has rendered. The cache duration is
     * milliseconds since setLoadTime in onSplashRenderSuccess.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        splashAd?.apply {
            builder.append("AdName:${mediationManager.bestEcpm.sdkName}")
            builder.append("\n")
            builder.append("预测Ecpm：${mediationManager.bestEcpm.ecpm}")
            builder.append("\n")
            builder.append("展示的Ecpm：${mediationManager.showEcpm.ecpm}")
            builder.append("\n")
            builder.append("缓存时长：${System.currentTimeMillis() - loadTime()}")
            builder.append("\n")
            builder.append("isReady()：${isReady()}")
            builder.append("\n")
        }
        return builder.toString()
    }

    fun showSplashView(splashContainer: FrameLayout) {
        // 设置开屏广告点击或关闭监听
        splashAd?.apply {
            // The listener is attached here, not at load, so click, show and close reach
            // splashListener only after this call.
            setSplashAdListener(splashAdListener)
            val view: View = splashView
            // 先从原父布局中移除
            removeFromParent(view)
            splashContainer.removeAllViews()
            splashContainer.addView(view)
        }
    }

    fun removeFromParent(view: View?) {
        if (view == null) return
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Load and render failures share the -1 guard, so whichever arrives first is the only one
     * passed on. Success is reported only after pre-rendering, not on plain load success.
     */
    private var loadListener = object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadFail(error: CSJAdError?) {
            Log.e(tag, "onSplashLoadFail() called with: error = $error")
            if (type == -1) { //回调多次
                return
            }
            type = -1
            // A null error falls back to code -1 and a default message.
            listener?.onAdError(JlAdException(error?.code ?: -1, error?.msg ?: "开屏加载失败了"))
        }

        override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) { //加载成功，但不代表预渲染也成功了
            Log.d(tag, "onSplashLoadSuccess() called")
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) { //预渲染失败
            Log.e(tag, "onSplashRenderFail() called with: ad = $ad, error = $error")
            if (type == -1) { //回调多次
                return
            }
            type = -1
            listener?.onAdError(JlAdException(error?.code ?: -1, error?.msg ?: "开屏渲染失败了"))
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) { //预渲染成功了
            Log.d(tag, "onSplashRenderSuccess() called with: ad = $ad")
            // This is the only place splashAd is assigned.
            splashAd = ad
            type = 2
            setLoadTime(System.currentTimeMillis())
            listener?.onAdLoaded()
        }
    }

    /**
     * True only once a rendered ad exists and the SDK reports it ready.
     */
    fun isReady(): Boolean {
        return splashAd?.mediationManager?.isReady ?: false
    }

    /**
     * While type is 1, a second call is a no-op. After success or failure type is 2, 3 or -1, so
     * calling again starts a new load.
     */
    fun loadAd(context: Context) {
        if (type == 1) {
            return
        }
        val builder = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(params?.userId)
            .setImageAcceptedSize(getScreenWidth(context), getScreenHeight(context))
        val slot = builder.build()
        val adManager = TTAdSdk.getAdManager()
        val adNative = adManager.createAdNative(context)

        // type is set before the request, so a callback delivered during loadSplashAd overwrites
        // it rather than being overwritten.
        type = 1
        adNative.loadSplashAd(slot, loadListener, 3500)
    }

    fun getScreenHeight(context: Context): Int {
        val dm = context.applicationContext.resources.displayMetrics
        return dm.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val dm = context.applicationContext.resources.displayMetrics
        return dm.widthPixels
    }

    override fun release() {

    }

    companion object {
        /**
         * mediaId becomes the code id passed to AdSlot.setCodeId.
         */
        fun create(mediaId: String, params: SplashParams?): JlSplashAd {
            return JlSplashAd(mediaId, params)
        }
    }

}
