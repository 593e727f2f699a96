/*
 * Builds the placeholder ad views that the presenters share. attach adds a colored frame with a
 * label and a close button to a container. showFull puts that frame in its own full-screen dialog
 * and runs a VIDEO_MILLIS timer that decides whether a close counts as finished. The presenters
 * call canShow first, and it fails for a null or finishing activity or before TTAdSdk is ready.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 各广告位共用的展示：SDK 就绪时放一块纯色的广告视图，带关闭按钮。
 */
internal object AdViews {
    /** 激励视频、全屏视频的播放时长 */
    const val VIDEO_MILLIS = 5000L

    fun canShow(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && TTAdSdk.isSdkReady()

    /** 在容器里放广告视图，点关闭时移除并回调 onClose */
    fun attach(container: ViewGroup, label: String, dark: Boolean, onClose: () -> Unit): TextView {
        val ctx = container.context
        val ad = FrameLayout(ctx)
        ad.setBackgroundColor(if (dark) Color.rgb(0x30, 0x30, 0x30) else Color.rgb(0xF5, 0xE9, 0xC9))
        val text = TextView(ctx)
        text.text = "广告 $label"
        text.setTextColor(if (dark) Color.WHITE else Color.BLACK)
        text.setPadding(24, 48, 24, 48)
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, and the padding values are pixels.
        ad.addView(text, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        val close = TextView(ctx)
        close.text = "关闭"
        close.setTextColor(text.currentTextColor)
        close.setPadding(24, 12, 24, 12)
        ad.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        close.setOnClickListener {
            container.removeView(ad)
            onClose()
        }
        // The frame is added to whatever the container already holds, so the feed presenters call
        // removeAllViews first to keep a single ad.
        container.addView(ad, ViewGroup.LayoutParams(-1, -2))
        return close
    }

    /**
     * 盖在页面和它的弹窗之上的全屏广告（自己的全屏窗口）：展示即回调 onShow，VIDEO_MILLIS 后视为播完；
     * 点关闭时关掉窗口，onClose 带上是否播完。
     */
    fun showFull(activity: Activity, label: String, onShow: () -> Unit, onClose: (finished: Boolean) -> Unit) {
        val window = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Not cancelable, so Back and outside touches leave the window open; it is dismissed from
        // the close button's handler.
        window.setCancelable(false)
        val layer = FrameLayout(activity)
        window.setContentView(layer)
        var finished = false
        val handler = Handler(Looper.getMainLooper())
        val close = attach(layer, label, true) {
            // Cancels the pending timer so that it cannot flip finished or the button text once
            // the window is gone. Closing at 3 s reports false, and closing at 6 s reports true.
            handler.removeCallbacksAndMessages(null)
            window.dismiss()
            onClose(finished)
        }
        (close.parent as View).layoutParams.height = -1
        // The frame holding the button has just been stretched to full height. The button reads 跳过
        // until the timer changes it.
        close.text = "跳过"
        handler.postDelayed({
            finished = true
            close.text = "关闭"
        }, VIDEO_MILLIS)
        window.show()
        onShow()
    }
}
