/*
 * Shows an interstitial placeholder through AdViews.showFull, labeled with the position id. A
 * failed canShow calls onAdLoad, and closing calls onAdClose whether or not the timer ran out.
 * loadAd shows at once instead of loading ahead. getInstance returns a new presenter each time.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener

/**
 * 插屏广告（按广告位 id）：失败时回调 onAdLoad，展示 onAdShow，关闭 onAdClose。
 */
class InterFullSinglePresenter private constructor(private val activity: Activity) {

    fun show(position: Int, listener: AdEventListener, activity: Activity) {
        if (!AdViews.canShow(activity)) {
            listener.onAdLoad()
            return
        }
        AdViews.showFull(activity, "插屏 $position", { listener.onAdShow() }) { listener.onAdClose() }
    }

    fun loadAd(position: Int, listener: AdEventListener, activity: Activity) = show(position, listener, activity)

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity) = InterFullSinglePresenter(activity)
    }
}
