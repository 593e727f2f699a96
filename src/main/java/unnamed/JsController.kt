/*
 * What the tool web page can read from the app, plus a call that refreshes its state.
 */
package unnamed

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * 工具网页向应用取数据的接口
 */
interface JsController {
    val simReady: String
    val uid: String
    val channel: String
    val appId: String
    val beianNumber: String
    val curHost: String
    fun refreshWebState(activity: FragmentActivity, webView: WebView)
}
