/*
 * Shows one placeholder feed ad in a FrameLayout, using the settings stored by bind or its alias
 * prepare. show clears the container, then either hides it and reports invisible when canShow
 * fails, or attaches the ad and reports onAdShow. Closing the ad hides the container again.
 * AdContainerPresenter keeps one shared instance.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import unnamed.AdShowListener

/**
 * 原生信息流广告：bind 之后 show 到容器；展示时回调 onAdShow，
 * 加载失败或被关闭时回调 onAdVisibilityChanged(false)。
 */
open class FeedAdPresenter(private val activity: Activity) {
    private var listener: AdShowListener? = null
    private var isDialog = true
    private var moduleType = ""
    private var did = ""

    fun setAdShowListener(listener: AdShowListener?) {
        this.listener = listener
    }

    fun bind(isDialog: Boolean, moduleType: String, did: String) {
        this.isDialog = isDialog
        this.moduleType = moduleType
        this.did = did
    }

    fun prepare(isDialog: Boolean, moduleType: String, did: String) = bind(isDialog, moduleType, did)

    fun show(activity: Activity, container: FrameLayout?) {
        if (container == null) return
        container.removeAllViews()
        // Read once, so callbacks for this show go to the listener set at this moment even if it
        // is replaced later.
        val showListener = listener
        if (!AdViews.canShow(activity)) {
            container.visibility = View.GONE
            showListener?.onAdVisibilityChanged(false)
            return
        }
        container.visibility = View.VISIBLE
        // Dialog placements get the light style and all others get the dark one.
        AdViews.attach(container, moduleType, !isDialog) {
            container.visibility = View.GONE
            showListener?.onAdVisibilityChanged(false)
        }
        showListener?.onAdShow()
    }
}

/** 共用一个实例的原生信息流广告 */
class AdContainerPresenter private constructor(activity: Activity) : FeedAdPresenter(activity) {
    companion object {
        private var instance: AdContainerPresenter? = null

        /**
         * The first call creates the instance. Later calls return that instance and ignore their
         * activity.
         */
        @JvmStatic
        fun getInstance(activity: Activity): AdContainerPresenter =
            instance ?: AdContainerPresenter(activity).also { instance = it }
    }
}
