/*
 * Adapts a JsController to the web library's WebController. Each getter forwards to the controller
 * property of the same meaning, attachWebView forwards to refreshWebState, and onLogout does
 * nothing.
 */
package com.garrilix.tool2.base.web

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.WebController
import com.garrilix.toolweblib.ui.destory.LogoutFragment
import unnamed.JsController

class ToolWebCallbackAdapter(private val controller: JsController) : WebController() {
    /**
     * Logout is not handled here.
     */
    override fun onLogout(activity: FragmentActivity, fragment: LogoutFragment) {}
    override fun getBeianNumber(): String {
        return controller.beianNumber
    }

    override fun getCurHost(): String {
        return controller.curHost
    }

    override fun getAppId(): String {
        return controller.appId
    }

    override fun attachWebView(activity: FragmentActivity, webView: WebView) {
        // With JsInteraction as the controller, attaching a WebView triggers an app-wide AppHolder
        // refresh.
        controller.refreshWebState(activity, webView)
    }

    override fun getSimReady(): String {
        return controller.simReady
    }

    override fun getChannel(): String {
        return controller.channel
    }

    override fun getUid(): String {
        return controller.uid
    }

}
