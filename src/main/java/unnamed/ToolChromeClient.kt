/*
 * Serves file inputs on web pages. onShowFileChooser keeps the page's callback and starts a
 * chooser activity, and the host activity must pass its results to handleActivityResult, which
 * delivers the parsed URIs once and clears the callback.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

private const val REQUEST_FILE_CHOOSER = 0x2001

/**
 * 网页选择文件：打开系统文件选择，结果交回网页
 */
open class ToolChromeClient(private val activity: Activity) : WebChromeClient() {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?,
    ): Boolean {
        // A pending request is answered with null first, since an unanswered callback would block
        // later file inputs on the page.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        val intent = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        return try {
            activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER)
            true
        } catch (e: Exception) {
            // Returning false tells the WebView that no chooser was shown.
            filePathCallback = null
            false
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) return
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }
}
