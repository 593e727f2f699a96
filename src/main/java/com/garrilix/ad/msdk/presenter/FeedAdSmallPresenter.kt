/*
 * Shows a small feed or banner placeholder in a FrameLayout, using the label and style set
 * beforehand. showAd hides the container when the server config hides ads or canShow fails.
 * Otherwise it attaches the ad, and the ad's close button hides the container. The remaining
 * methods and the AdPresenter alias forward to these two.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.garrilix.common.app.AppConstants

/** 同一个小图信息流广告的另一个名字 */
typealias AdPresenter = FeedAdSmallPresenter

/**
 * 小图信息流 / banner 广告：放进给定容器，关闭后收起容器。
 */
class FeedAdSmallPresenter(private val activity: Activity) {
    private var smallAdType = 1
    private var moduleType: String? = null
    private var darkStyle = false

    fun setAdParams(smallAdType: Int, moduleType: String?) {
        this.smallAdType = smallAdType
        this.moduleType = moduleType
    }

    fun setDarkStyle(dark: Boolean) {
        darkStyle = dark
    }

    fun showAd(container: FrameLayout, activity: Activity) {
        container.removeAllViews()
        if (AppConstants.appConfig.isAdHidden() || !AdViews.canShow(activity)) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        // A null moduleType becomes an empty label.
        AdViews.attach(container, moduleType.orEmpty(), darkStyle) { container.visibility = View.GONE }
    }

    fun setPageInfo(smallAdType: Int, moduleType: String) = setAdParams(smallAdType, moduleType)
    fun setTip(smallAdType: Int, moduleType: String) = setAdParams(smallAdType, moduleType)
    fun setAdInfo(smallAdType: Int, moduleType: String) = setAdParams(smallAdType, moduleType)
    fun show(container: FrameLayout, activity: Activity) = showAd(container, activity)
    /**
     * Any view that is not a FrameLayout is ignored without showing anything.
     */
    fun showIn(container: View, activity: Activity) {
        if (container is FrameLayout) showAd(container, activity)
    }
}
