package com.garrilix.tool2.base.web

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.WebController
import com.garrilix.toolweblib.ui.destory.LogoutFragment
import unnamed.JsController

class ToolWebCallbackAdapter(private val controller: JsController) : WebController() {
    override fun onLogout(activity: FragmentActivity, fragment: LogoutFragment) {}
    override fun getPageTitle(): String {
        return controller.beianNumber
    }

    override fun getHomeUrl(): String {
        return controller.curHost
    }

    override fun getLogoutUrl(): String {
        return controller.appId
    }

    override fun attachWebView(activity: FragmentActivity, webView: WebView) {
        controller.refreshWebState(activity, webView)
    }

    override fun getCacheKey(): String {
        return controller.cacheKey
    }

    override fun getCookie(): String {
        return controller.channel
    }

    override fun getUserAgent(): String {
        return controller.uid
    }

}
