package com.garrilix.ad.bidding.splashPage

import android.app.Activity
import com.garrilix.adnew.ad.splash.SplashAdParams

object SplashAdLoader {

    /**
     * 开屏广告外部回调：
     * - [onStart] 请求开始
     * - [onSuccess] 广告成功回调
     * - [onShow] 广告已展示
     * - [onClicked] 广告被点击
     * - [onClose] 广告被关闭
     * - [onFail] 失败
     */
    interface LoadListener {
        fun onStart()
        fun onSuccess(ad: SplashPageAd)
        fun onShow(ad: SplashPageAd)
        fun onClicked(ad: SplashPageAd)
        fun onClose(ad: SplashPageAd, closeType: Int)
        fun onFail(code: Int, message: String)
    }

    /**
     * 加载并展示开屏广告。
     *
     * 流程：JlSplashMgr 加载 SDK 广告 → SplashAdActivity 承载展示
     *
     * @param mediaId  媒体 id
     * @param activity 调用方 Activity，用于启动 SplashAdActivity
     * @param adParams 广告参数
     * @param loadListener 外部回调监听
     */
    @JvmStatic
    @Synchronized
    fun loadAndShow(
        mediaId: String,
        activity: Activity,
        adParams: SplashAdParams?,
        loadListener: LoadListener?
    ) {
        // onStart fires before the load begins, even if loading then fails.
        loadListener?.onStart()
        val ad = SplashPageAd.create(mediaId, adParams)
        // Each callback only forwards to loadListener; with a null loadListener every event is
        // dropped.
        ad.splashListener = object : SplashPageAd.SplashPageAdListener {
            override fun onFail(code: Int, message: String) {
                loadListener?.onFail(code, message)
            }

            override fun onSuccess(ad: SplashPageAd) {
                loadListener?.onSuccess(ad)
            }

            override fun onShow(ad: SplashPageAd) {
                loadListener?.onShow(ad)
            }

            override fun onClicked(ad: SplashPageAd) {
                loadListener?.onClicked(ad)
            }

            override fun onClose(ad: SplashPageAd, closeType: Int) {
                loadListener?.onClose(ad, closeType)
            }
        }
        // Results arrive only through splashListener, not from this call.
        ad.show(activity)
    }
}
