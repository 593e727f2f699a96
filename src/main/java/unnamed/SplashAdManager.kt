/*
 * Loads and shows splash ads only after TTAdSdk reports it is ready. Both paths read the splash ad
 * id from ExperimentUtil and build SplashAdOptions from the app's config. loadSplashAd passes
 * these to JlSplashMgr.loadSplash. showSplashAd uses SplashAdLoader.loadAndShow and forwards fail,
 * load and show events to an optional SplashCallback, passing the ad's ecpm string. Once an ad is
 * shown, it starts another loadSplashAd with the same activity as the context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.ad.bidding.splashPage.SplashAdLoader
import com.garrilix.ad.bidding.splashPage.SplashPageAd
import com.garrilix.adnew.ad.splash.JlSplashMgr
import com.garrilix.adnew.ad.splash.SplashAdParams as SplashAdOptions
import com.garrilix.common.app.AppConstants

object SplashAdManager {
    interface SplashCallback {
        fun onFail(code: Int, msg: String)
        fun onSuccess(data: String?)
        fun onShow(data: String?)
    }


    fun loadSplashAd(context: Context) {
        // When the SDK is not ready this returns silently, and no caller is told.
        if (!isSdkReady()) return
        val splashAdId = ExperimentUtil.getSplashAdId()
        val builder = SplashAdOptions.Builder()
        builder.setConfig(AppConstants.instance.getConfig())
        val slotParam = builder.build()
        JlSplashMgr.loadSplash(
            splashAdId, 1, context, slotParam
        )
    }

    fun isSdkReady(): Boolean {
        return TTAdSdk.isSdkReady()
    }

    fun showSplashAd(activity: Activity, moduleType: String, callback: SplashCallback?) {
        // When the SDK is not ready, onFail is called with -1 and the loader is never called.
        if (!isSdkReady()) {
            callback?.onFail(-1, "sdk未初始化成功")
            return
        }
        val splashAdId = ExperimentUtil.getSplashAdId()
        val builder = SplashAdOptions.Builder()
        builder.setConfig(AppConstants.instance.getConfig())
        val slotParam = builder.build()
        SplashAdLoader.loadAndShow(
            splashAdId,
            activity,
            slotParam,
            object : SplashLoadCallback(moduleType) {
                override fun onFail(code: Int, msg: String) {
                    callback?.onFail(code, msg)
                }

                override fun onAdLoaded(ad: SplashPageAd) {
                    callback?.onSuccess(ad.ecpm)
                }

                override fun onAdShown(ad: SplashPageAd) {
                    // The order is super first, then the caller's onShow, then a fresh load that
                    // rereads the ad id.
                    super.onAdShown(ad)
                    callback?.onShow(ad.ecpm)
                    loadSplashAd(activity)
                }

                override fun onAdClicked(ad: SplashPageAd) {
                    super.onAdClicked(ad)
                }

                override fun onAdClosed(ad: SplashPageAd, closeType: Int) {
                    super.onAdClosed(ad, closeType)
                }
            })
    }


}
