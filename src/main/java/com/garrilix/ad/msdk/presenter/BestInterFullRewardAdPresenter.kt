/*
 * Plays a reward video through AdViews.showFull and turns the close result into either a skip or a
 * reward callback. Every callback carries TYPE_REWARD. When canShow fails, it reports error -1 and
 * shows nothing.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.app.AppConstants

/**
 * 激励视频：播完后关闭才发奖励，中途跳过只报 skip。
 */
class BestInterFullRewardAdPresenter private constructor(private val activity: Activity) {

    interface Listener {
        fun skip(adType: Int) {}
        fun onAdShow(adType: Int) {}
        fun onAdError(code: Int, message: String?) {}
        /** 视频播完并关闭，可以发奖励 */
        fun onRewardVerify(adType: Int) {}
    }

    @JvmOverloads
    fun showAd(activity: Activity, moduleType: String, listener: Listener, openAgain: Boolean = false) {
        if (!AdViews.canShow(activity)) {
            listener.onAdError(-1, "广告加载失败")
            return
        }
        AppConstants.instance.setRewardVideoPlaying(true)
        // finished is true only when the close button is pressed after VIDEO_MILLIS has passed.
        AdViews.showFull(activity, moduleType, { listener.onAdShow(TYPE_REWARD) }) { finished ->
            if (!finished) {
                listener.skip(TYPE_REWARD)
            } else {
                // The repeat call passes openAgain as false, so one showAd yields at most two
                // videos in a row.
                listener.onRewardVerify(TYPE_REWARD)
                // 再看一个：奖励发出后接着播下一条
                if (openAgain) showAd(activity, moduleType, listener, false)
            }
        }
    }

    companion object {
        const val TYPE_REWARD = 1

        /**
         * Returns a new presenter on each call; nothing is cached.
         */
        @JvmStatic
        fun getInstance(activity: Activity) = BestInterFullRewardAdPresenter(activity)
    }
}
