/*
 * Bridges page actions for a WebView. openNewPage carries @JavascriptInterface, so page scripts
 * can call it, while goBack is not annotated and serves Kotlin callers.
 */
package com.garrilix.toolweblib.jsinterfaces

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.ToolWebManager

/**
 * 网页通用的JS接口：返回上一页、新页面打开网址
 */
open class CommonJsInterface(val webView: WebView, val activity: FragmentActivity) {

    // 网页有历史则后退，否则关闭页面
    fun goBack() {
        if (webView.canGoBack()) webView.goBack() else activity.finish()
    }

    @JavascriptInterface
    open fun openNewPage(url: String) {
        // Bridge methods are called off the main thread, so opening the page is posted to the UI
        // thread.
        activity.runOnUiThread { ToolWebManager.openUrl(activity, url) }
    }
}
