/*
 * Wraps one splash ad request. create captures the media id and params, and show asks JlSplashMgr
 * to load. On success it stores the SDK ad and hands this object to SplashAdActivity, which relays
 * events to splashListener. On failure the listener gets onFail(-1) and no activity starts.
 */
package com.garrilix.ad.bidding.splashPage

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.splash.JlSplashMgr
import com.garrilix.adnew.ad.splash.SplashAdParams
import unnamed.AdInfoBase
import unnamed.JlSplashAd

/**
 * 应用内开屏广告对象。通过 [create] 创建后调用 [show] 加载并展示，
 * 加载成功后由 [SplashAdActivity] 承载展示。
 */
class SplashPageAd private constructor(
    private val mediaId: String,
    private val adParams: SplashAdParams?
) : AdInfoBase() {

    /**
     * Must be set before show so that load failures reach it.
     */
    var splashListener: SplashPageAdListener? = null
    /**
     * Stays null until a load succeeds.
     */
    var sdkAd: JlSplashAd? = null
    init {
        sdkAd?.price
    }

    companion object {
        /**
         * The only way to construct an instance, because the constructor is private.
         */
        fun create(mediaId: String, adParams: SplashAdParams?): SplashPageAd {
            return SplashPageAd(mediaId, adParams)
        }
    }

    fun show(activity: Activity) {
        JlSplashMgr.loadSplashAd(mediaId, activity, adParams) { success, ad, _ ->
            if (success) {
                // Assigned before the activity starts, because showAd reads it.
                sdkAd = ad
                SplashAdActivity.start(this, activity)
            } else {
                splashListener?.onFail(-1, "广告加载失败")
            }
        }
    }

    /**
     * 应用内开屏专用监听。
     */
    interface SplashPageAdListener {
        fun onFail(code: Int, msg: String)
        fun onSuccess(ad: SplashPageAd)
        fun onShow(ad: SplashPageAd)
        fun onClicked(ad: SplashPageAd)
        fun onClose(ad: SplashPageAd, closeType: Int)
    }

    override fun getEcpmInfo(): MediationAdEcpmInfo? {
        // Returns null before a successful load.
        return sdkAd?.getEcpmInfo()
    }
}
