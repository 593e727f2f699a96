/*
 * Shows a full-screen video placeholder through AdViews.showFull, labeled with the position. A
 * failed canShow calls onAdLoad instead, and onAdClose fires whether or not the video finished.
 * getInstance returns a new presenter each time.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener

/**
 * 全屏视频广告：失败时回调 onAdLoad，展示 onAdShow，关闭（跳过或播完）onAdClose。
 */
class FullScreenPresenter private constructor(private val activity: Activity) {

    fun show(position: Int, listener: AdEventListener, activity: Activity) {
        if (!AdViews.canShow(activity)) {
            listener.onAdLoad()
            return
        }
        AdViews.showFull(activity, "全屏视频 $position", { listener.onAdShow() }) { listener.onAdClose() }
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity) = FullScreenPresenter(activity)
    }
}
