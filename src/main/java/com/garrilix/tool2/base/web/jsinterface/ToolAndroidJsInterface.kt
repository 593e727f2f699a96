/*
 * Acts as the JavaScript bridge between a WebView page and the hosting activity: it saves images
 * (by URL or base64) and videos, opens links in a browser or a new in-app page, and forwards back
 * presses and keyboard changes to the page. On Android 12 and lower without READ_EXTERNAL_STORAGE,
 * an image request is parked in imageUrl or tempBase64Image. A permission request is then
 * launched, and a hint popup appears after 200 ms. The result callback registered in init
 * dismisses the popup, saves whatever is parked, and clears both fields. Methods called from
 * JavaScript run off the UI thread, so every toast is posted back to it.
 */
package com.garrilix.tool2.base.web.jsinterface

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.garrilix.toolweblib.ToolWebManager
import com.garrilix.toolweblib.jsinterfaces.CommonJsInterface

import java.io.File

import unnamed.AppUtils
import unnamed.GalleryInserter
import unnamed.ImageSaver
import unnamed.ImageDownloader
import unnamed.VideoDownloader
import unnamed.PermissionPopupWindow

/**
 * 提供给H5调用的JS接口
 */
open class ToolAndroidJsInterface(webView: WebView, activity: FragmentActivity, private val hasGoBack: Boolean = true) :
    CommonJsInterface(webView, activity) {
    private val TAG = "ToolJsInterface"

    /**
     * Pending image URL, kept only between a permission request and its result; the result
     * callback resets it to null.
     */
    private var imageUrl: String? = null
    /**
     * Pending base64 image for the same permission round trip; it is cleared together with
     * imageUrl.
     */
    private var tempBase64Image: String? = null

    /**
     * Posts the delayed permission popup; the permission callback clears everything queued here so
     * a late popup cannot appear after the answer.
     */
    private val mUIHandler = Handler(Looper.getMainLooper())//主线程handler

    private var launcher: ActivityResultLauncher<String>

    /**
     * initGoBackEvent is open and runs from this initializer, so a subclass override runs before
     * the subclass's own properties are initialized.
     */
    init {
        initGoBackEvent()
        // AndroidX allows registerForActivityResult only before the activity reaches STARTED, so
        // this object must be built early, for example in onCreate.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            mUIHandler.removeCallbacksAndMessages(null)
            mPermissionWindow?.dismissIfShowing()
            mPermissionWindow = null
            // If both fields were filled before the answer, a grant saves both the URL image and
            // the base64 image.
            if (granted) {
                saveImageByUrl()
                // 授权后处理逻辑
                saveImageByBase64()

            } else {
                // 权限被拒绝
                Toast.makeText(activity, "授权失败", Toast.LENGTH_LONG).show()
            }
            // 本次请求已处理，下次授权不再保存旧图片
            imageUrl = null
            tempBase64Image = null
        }
    }

    private fun saveImageByBase64() {
        tempBase64Image?.let {
            val saved = ImageSaver.saveBase64Image(activity, it)
            activity.runOnUiThread {
                Toast.makeText(activity, if (saved) "保存成功" else "保存失败", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Resolves the download target inside the external cache dir and returns null if the canonical
     * path escapes it. Appending the separator also rejects siblings; for example,
     * ".../cache2/a.jpg" starts with ".../cache" but not with ".../cache/".
     */
    private fun cacheFileFor(url: String): File? {
        // With no external cache dir, the base is the canonical current working directory.
        val baseDir = (activity.externalCacheDir ?: File("")).canonicalFile
        val target = File(activity.externalCacheDir, ImageDownloader.getFileName(url)).canonicalFile
        return if (target.path.startsWith(baseDir.path + File.separator)) target else null
    }

    /**
     * Runs only from the permission callback and uses the URL that downloadImage stored earlier.
     */
    private fun saveImageByUrl() {
        imageUrl?.let {
            val targetFile = cacheFileFor(it)
            if (targetFile == null) {
                activity.runOnUiThread {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show()
                }
                return@let
            }
            ImageDownloader.download(
                it,
                targetFile,
                object : ImageDownloader.SaveCallback {
                    override fun onSuccess(saveFile: File) {
                        // The file is decoded to a bitmap before insertion, so the gallery
                        // receives re-encoded pixels rather than the downloaded bytes.
                        val saved = GalleryInserter.insertImage(
                            activity, BitmapFactory.decodeFile(saveFile.absolutePath),
                            saveFile.name
                        )

                        activity.runOnUiThread {
                            Toast.makeText(activity, if (saved) "成功保存到相册" else "保存失败", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        activity.runOnUiThread {
                            Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show()
                        }
                    }
                })
        }
    }

    /**
     * 返回事件，通知H5
     */
    fun callJsGoBack() {
        // WebView.loadUrl must be called on the UI thread, so callers of this method and the next
        // must already be on it.
        webView.loadUrl("javascript:appGoBack()")
    }

    /**
     * 键盘切换回调
     *
     * @param show      true 显示
     * @param keyHeight 键盘高度
     */
    fun callJsKeyboardState(show: Boolean, keyHeight: Int) {
        webView.loadUrl("javascript:keyboardCallback($show,$keyHeight)")
    }

    /**
     * Non-null while the permission hint is showing; the null check below keeps repeated requests
     * from stacking popups.
     */
    private var mPermissionWindow: PermissionPopupWindow? = null

    /**
     * 供H5调用
     * 保存图片
     */
    @JavascriptInterface
    fun downloadBase64Image(base64Image: String) {
        // Stored before the permission check so the result callback can save it if permission is
        // granted.
        tempBase64Image = base64Image

        // 从Android 13起不再授予此权限，保存图片也不需要它
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The popup is delayed 200 ms while the system dialog opens; if the answer arrives
            // sooner, the callback's removeCallbacksAndMessages cancels it.
            mUIHandler.postDelayed({
                if (mPermissionWindow == null) {
                    mPermissionWindow = PermissionPopupWindow(activity)
                    mPermissionWindow?.showWithMessage(activity, "保存图片需要申请读写权限，请允许该权限")
                }
            }, 200)
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // Android 13 and later, or permission already held, saves at once without touching the
            // pending field.
            val saved = ImageSaver.saveBase64Image(activity, base64Image)
            activity.runOnUiThread {
                Toast.makeText(activity, if (saved) "保存成功" else "保存失败", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    @JavascriptInterface
    fun downloadImage(url: String) {
        // Stored before the check for the same reason as tempBase64Image; the immediate branch
        // below repeats the steps in saveImageByUrl.
        imageUrl = url

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mUIHandler.postDelayed({
                if (mPermissionWindow == null) {
                    mPermissionWindow = PermissionPopupWindow(activity)
                    mPermissionWindow?.showWithMessage(activity, "保存图片需要申请读写权限，请允许该权限")
                }
            }, 200)
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // A null result means the file name from the URL resolved outside the cache dir, so
            // nothing is downloaded.
            val targetFile = cacheFileFor(url)
            if (targetFile == null) {
                activity.runOnUiThread {
                    Toast.makeText(activity, "保存失败！", Toast.LENGTH_LONG).show()
                }
                return
            }
            ImageDownloader.download(
                url,
                targetFile,
                object : ImageDownloader.SaveCallback {
                    override fun onSuccess(saveFile: File) {
                        val saved = GalleryInserter.insertImage(
                            activity, BitmapFactory.decodeFile(saveFile.absolutePath),
                            saveFile.name
                        )

                        activity.runOnUiThread {
                            Toast.makeText(activity, if (saved) "成功保存到相册" else "保存失败！", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        activity.runOnUiThread {
                            Toast.makeText(activity, "保存失败！", Toast.LENGTH_LONG).show()
                        }
                    }
                })
        }
    }

    @JavascriptInterface
    fun downloadVideo(url: String) {
        Log.d(TAG, "downloadVideo() called with: url = $url")

        // No permission check is made here; the listener only logs and shows a toast on the main
        // thread.
        VideoDownloader.download(activity, url, object : VideoDownloader.VideoDownloadListener {
            override fun onDownloadFailed(errorMessage: String?) {
                Log.d(TAG, "onDownloadFailed() called with: errorMessage = $errorMessage")

                AppUtils.runOnMainThread {
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
                }
            }

            override fun onDownloadCompleted(videoFilePath: String?) {
                Log.d(TAG, "onDownloadCompleted() called with: videoFilePath = $videoFilePath")
                AppUtils.runOnMainThread {
                    Toast.makeText(activity, "下载成功", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    open fun initGoBackEvent() {
        // When hasGoBack is false no callback is added, so the activity's default back handling
        // stays in effect.
        if (hasGoBack) {
            // Tying the callback to the activity's lifecycle removes it when the activity is
            // destroyed.
            activity.onBackPressedDispatcher.addCallback(
                activity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onGoback()
                    }
                }
            )
        }
    }

    /**
     * Open so subclasses can replace what a back press does; by default it delegates to goBack.
     */
    open fun onGoback() {
        goBack()
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        // Starting an activity from the JavaScript thread is avoided by posting to the main
        // thread.
        AppUtils.runOnMainThread {
            // 创建隐式Intent
            val intent = Intent(Intent.ACTION_VIEW)
            // CATEGORY_BROWSABLE limits matches to activities that accept links opened from a
            // browser context.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)

            // 设置URL数据
            intent.setData(Uri.parse(url))

            // 启动系统默认浏览器
            activity.startActivity(intent)
        }
    }

    @JavascriptInterface
    override fun openNewPage(url: String) {
        Log.d(TAG, "openNewPage() called with: url = $url")

        // Posted to the UI thread because this override is also invoked from JavaScript.
        activity.runOnUiThread {
            // 在新页面中打开url
            ToolWebManager.openUrl(activity, url, "", false)
        }
    }
}
