/*
 * Adapts SplashAdLoader.LoadListener by forwarding each listener event to an overridable
 * ad-specific method. Only onAdLoaded must be implemented, and onStart does nothing.
 */
package unnamed

import com.garrilix.ad.bidding.splashPage.SplashAdLoader
import com.garrilix.ad.bidding.splashPage.SplashPageAd

/**
 * 开屏广告的回调适配：把 SplashAdLoader.LoadListener 转成按广告区分的回调。
 */
abstract class SplashLoadCallback(val moduleType: String) : SplashAdLoader.LoadListener {
    abstract fun onAdLoaded(ad: SplashPageAd)

    open fun onAdShown(ad: SplashPageAd) {
        // By default this only logs through LogUtil, which DebugLogger drops while its DEBUG flag
        // is false.
        LogUtil.d("SplashLoadCallback", "splash shown module_type = $moduleType")
    }

    open fun onAdClicked(ad: SplashPageAd) {}

    open fun onAdClosed(ad: SplashPageAd, closeType: Int) {}

    override fun onStart() {}
    override fun onSuccess(ad: SplashPageAd) = onAdLoaded(ad)
    override fun onShow(ad: SplashPageAd) = onAdShown(ad)
    override fun onClicked(ad: SplashPageAd) = onAdClicked(ad)
    override fun onClose(ad: SplashPageAd, closeType: Int) = onAdClosed(ad, closeType)
}
