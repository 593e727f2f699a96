package unnamed

import android.webkit.WebViewClient

/**
 * 工具网页的 WebViewClient，页面内链接在当前 WebView 打开
 */
open class ToolWebViewClient : WebViewClient()
