/*
 * JavaScript bridge that saves web images and videos for the page. `savePic` downloads an image
 * into the external cache and then inserts it into the gallery. `saveVideo` hands the URL to
 * `VideoDownloader`. Both answer the page through `replyError` or `replySuccess`. `activity` is
 * set only by the secondary constructor; if it is unset when a method runs, the lateinit access
 * throws.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import wendu.dsbridge.CompletionHandler
import java.io.File

class WebSaveBridge() {
    private var tag: String? = "WebSaveBridge"
    lateinit var activity: FragmentActivity

    constructor(webView: WebView, activity: FragmentActivity) : this() {
        this.activity = activity
    }
    @JavascriptInterface
    fun savePic(msg: Any, handler: CompletionHandler<String>) {
        val url = msg.toString()
        // The file name comes from the URL, so saving the same URL twice uses the same cache file.
        val saveFile = File(activity.externalCacheDir, ImageDownloader.getFileName(url))
        Log.d(tag, "savePic() saveFile=${saveFile.absolutePath}")
        ImageDownloader.download(url, saveFile, object : ImageDownloader.SaveCallback {
            override fun onFailure(code: Int, message: String) {
                Log.d(tag, "downloadFail() called with: code = $code, message = $message")
                replyError(handler, code.toString(), message)
            }

            // A download the gallery does not take is reported as an error.
            override fun onSuccess(saveFile: File) {
                Log.d(tag, "downloadSuccess() called with: saveFile = $saveFile")
                val bitmap = BitmapFactory.decodeFile(saveFile.absolutePath)
                val success = GalleryInserter.insertImage(activity, bitmap, saveFile.name)
                Log.d(tag, "${Thread.currentThread().name}保存至相册：$success")
                // A failed gallery insert is reported with code "-1".
                if (success) replySuccess(handler) else replyError(handler, "-1", "保存至相册失败")
            }

        })

    }

    @JavascriptInterface
    fun saveVideo(msg: Any, handler: CompletionHandler<String>) {
        val url = msg.toString()
        VideoDownloader.download(activity, url, object : VideoDownloader.VideoDownloadListener {
            override fun onDownloadFailed(errorMessage: String?) {
                Log.d(tag, "onDownloadFailed() called with: errorMessage = $errorMessage")
                replyError(handler, "-1", errorMessage)
            }

            override fun onDownloadCompleted(videoFilePath: String?) {
                Log.d(tag, "onDownloadCompleted() called with: videoFilePath = $videoFilePath")
                replySuccess(handler)
            }

        })

    }

    /**
     * Replies with JSON holding state -1 plus `code` and `msg`, either of which may be null. A
     * download failure with code 404 is reported with the code as the string "404".
     */
    fun replyError(handler: CompletionHandler<String>?, code: String?, msg: String?) {
        val map = mapOf("state" to -1, "code" to code, "msg" to msg)
        handler?.complete(AppUtils.toJson(map))
    }

    fun replySuccess(handler: CompletionHandler<String>?) {
        // A success reply carries only state 0 and no file path.
        val map = mapOf("state" to 0)
        handler?.complete(AppUtils.toJson(map))
    }
}
