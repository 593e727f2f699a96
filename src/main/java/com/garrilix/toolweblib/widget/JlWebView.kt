/*
 * A DSBridge web view that keeps its own copy of the chrome client so callers can read it back
 * through getClient or getWebChromeClient2. setWebChromeClient installs and records a client,
 * while setClient only records one. init lets media play without a gesture, allows file and
 * content access, and stops file URLs from reading other files or other origins.
 */
package com.garrilix.toolweblib.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import wendu.dsbridge.DWebView

class JlWebView(context: Context?, attrs: AttributeSet?) : DWebView(context, attrs) {

    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        chromeClient=client
    }


    fun setClient(client: WebChromeClient?) {
        // Records without installing, so getClient may then return a client the view is not using.
        chromeClient=client
    }
    fun getClient():WebChromeClient?{
        return chromeClient
    }

    fun getWebChromeClient2(): WebChromeClient? {
        return chromeClient
    }

    private var chromeClient:WebChromeClient? = null

    // 以 DSBridge 命名空间注册的JS对象，null 不注册
    fun addFallbackJavascriptInterface(obj: Any?, namespace: String) {
        if (obj != null) addJavascriptObject(obj, namespace)
    }

    init {
        with(settings){
            // Media may start playing without a user tap.
            mediaPlaybackRequiresUserGesture=false
            allowFileAccess = true
            // Pages may still be loaded from files, but script in a file page cannot read other
            // file URLs or other origins.
            allowFileAccessFromFileURLs =false
            allowUniversalAccessFromFileURLs =false
            allowContentAccess = true
        }
    }

}
