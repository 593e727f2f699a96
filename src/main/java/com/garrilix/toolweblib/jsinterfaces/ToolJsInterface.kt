package com.garrilix.toolweblib.jsinterfaces

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * 未配置 "android" 接口时网页使用的默认JS接口
 */
class ToolJsInterface(webView: WebView, activity: FragmentActivity) : CommonJsInterface(webView, activity)
