package com.garrilix.toolweblib

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.ui.destory.LogoutFragment

open class WebController {
    open fun getHomeUrl(): String = throw NullPointerException()
    open fun getPageTitle(): String = throw NullPointerException()
    open fun getUserAgent(): String = throw NullPointerException()
    open fun attachWebView(activity: FragmentActivity, webView: WebView): Unit = throw NullPointerException()
    open fun getCookie(): String = throw NullPointerException()
    open fun getCacheKey(): String = throw NullPointerException()
    open fun onLogout(activity: FragmentActivity, fragment: LogoutFragment): Unit = throw NullPointerException()
    open fun getLogoutUrl(): String = throw NullPointerException()
}
