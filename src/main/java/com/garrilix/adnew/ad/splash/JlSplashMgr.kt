/*
 * Keeps preloaded splash ads in a map keyed by media id. loadSplash fills the map in the
 * background. loadSplashAd takes an entry out and hands it on if it is ready; otherwise it starts
 * a fresh load whose result goes only to the callback.
 */
package com.garrilix.adnew.ad.splash

import android.app.Activity
import android.content.Context
import com.garrilix.ad.exception.JlAdException
import unnamed.AdInfoBase
import unnamed.JlSplashAd

/**
 * 开屏广告加载：预加载的广告按媒体 id 缓存，展示时先取缓存
 */
object JlSplashMgr {

    private val cache = HashMap<String, JlSplashAd>()

    /**
     * 预加载开屏广告，已有可展示的缓存时不再加载
     */
    fun loadSplash(id: String, count: Int, ctx: Context, options: SplashAdParams) {
        // A cached ad that is not yet ready does not stop a new load. Load errors leave the map
        // unchanged.
        if (cache[id]?.isReady() == true) return
        val ad = JlSplashAd.create(id, options)
        ad.listener = object : AdInfoBase.AdListener {
            override fun onAdLoaded() {
                // This also runs for a preload still in flight after loadSplashAd took the entry,
                // so the map can be refilled later.
                cache[id] = ad
            }

            override fun onAdError(error: JlAdException) {}
        }
        ad.loadAd(ctx)
    }

    /**
     * 取缓存或加载开屏广告，结果由 cb(成功, 广告, 错误) 返回
     */
    fun loadSplashAd(
        mediaId: String,
        activity: Activity,
        params: SplashAdParams?,
        cb: (Boolean, JlSplashAd?, Any?) -> Unit
    ) {
        // The entry is removed even when it is not ready, so each cached ad is handed out at most
        // once and a stale one is dropped.
        val cached = cache.remove(mediaId)
        if (cached != null && cached.isReady()) {
            cb(true, cached, null)
            return
        }
        val ad = JlSplashAd.create(mediaId, params)
        ad.listener = object : AdInfoBase.AdListener {
            override fun onAdLoaded() {
                cb(true, ad, null)
            }

            override fun onAdError(error: JlAdException) {
                cb(false, null, error)
            }
        }
        ad.loadAd(activity)
    }
}
