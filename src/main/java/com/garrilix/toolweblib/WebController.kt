/*
 * Base class for host callbacks. Every method throws NullPointerException unless a subclass
 * overrides it, so a subclass must override each method that gets called. One example is
 * attachWebView, which ToolWebActivity calls whenever a controller is configured.
 */
package com.garrilix.toolweblib

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.ui.destory.LogoutFragment

open class WebController {
    open fun getCurHost(): String = throw NullPointerException()
    open fun getBeianNumber(): String = throw NullPointerException()
    open fun getUid(): String = throw NullPointerException()
    open fun attachWebView(activity: FragmentActivity, webView: WebView): Unit = throw NullPointerException()
    open fun getChannel(): String = throw NullPointerException()
    open fun getSimReady(): String = throw NullPointerException()
    open fun onLogout(activity: FragmentActivity, fragment: LogoutFragment): Unit = throw NullPointerException()
    open fun getAppId(): String = throw NullPointerException()
}
