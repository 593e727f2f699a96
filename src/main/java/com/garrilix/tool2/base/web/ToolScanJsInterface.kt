/*
 * Adds scanning and image saving to the tool page's JavaScript bridge. toolScan starts
 * LibScanActivity through a launcher registered when this object is built. On RESULT_OK, the
 * returned image path is turned into Base64 on a worker thread and stored in MmkvStore under
 * lastBase64_content, and the page then gets scanResult, scanResultBase64Flag and scanResultBase64
 * calls with the path, that key and the Base64 text. getLastBase64 lets the page read the stored
 * text back by key, and saveGallery hands a Base64 image to ImageSaver and reports the outcome in
 * a toast.
 */
package com.garrilix.tool2.base.web

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.garrilix.lib_scan.LibScanActivity
import com.garrilix.tool2.base.web.jsinterface.ToolAndroidJsInterface
import unnamed.Base64Converter
import unnamed.ImageSaver
import unnamed.MmkvStore

class ToolScanJsInterface(webView: WebView, activity: FragmentActivity) :
    ToolAndroidJsInterface(webView, activity) {
    internal val TAG = "ToolJsInterface" //打印日志用的
    /**
     * AndroidX requires registerForActivityResult before the activity is started, so this object
     * must be built early in the activity's life.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult?> {
                override fun onActivityResult(result: ActivityResult?) {
                    val path = result?.data?.getStringExtra("scanPath")
                    // A missing result or extra gives scanType 0.
                    val scanType = result?.data?.getIntExtra("scanType", 0) ?: 0
                    // Any other result code is dropped without telling the page.
                    if (result?.resultCode == Activity.RESULT_OK) {
                        //扫描结果回调
                        Thread {
                            val imgBase64 = Base64Converter.convert(path)
                            activity.runOnUiThread {
                                // A null conversion is stored as an empty string.
                                MmkvStore.putString("lastBase64_content", imgBase64 ?: "")
                                Log.d(TAG, "convertImageToBase64\n$imgBase64")
                                scanResult(path ?: "", scanType)
                                // The page receives the path first, then the key, then the Base64
                                // text.
                                scanResultBase64Flag("lastBase64_content", scanType)
                                scanResultBase64(imgBase64 ?: "", scanType)
                            }
                        }.start()
                    }
                }
            })

    //扫码
    @JavascriptInterface
    fun toolScan(scanType: Int) {
        // JavascriptInterface methods run on a WebView background thread, so the launch is moved
        // to the UI thread.
        activity.runOnUiThread(Runnable {
            val intent = Intent(activity, LibScanActivity::class.java)
            intent.putExtra("scanType", scanType)
            scanLauncher.launch(intent)
        })
    }

    @JavascriptInterface
    fun saveGallery(base64: String) {
        // The save runs on the bridge thread, and only the toast is posted to the UI thread.
        val saved = ImageSaver.saveBase64Image(activity, base64)
        activity.runOnUiThread {
            Toast.makeText(activity, if (saved) "保存成功" else "保存失败", Toast.LENGTH_LONG).show()
        }
    }

    //获取二维码保存的base64（只认scanResultBase64Flag交给H5的flag）
    @JavascriptInterface
    fun getLastBase64(flag: String): String? {
        // Example: getLastBase64("x") returns null without reading MmkvStore.
        return if (flag == "lastBase64_content") MmkvStore.getString(flag) else null
    }

    //传递二维码扫码结果的路径给到H5
    fun scanResult(path: String, scanType: Int) {
        // escape so the path cannot break out of the JS string literal
        val safePath = path.replace("\\", "\\\\").replace("'", "\\'")
        // Example: the path a'b is sent as scanResult('a\'b',1) when scanType is 1.
        webView.loadUrl("javascript:scanResult('" + safePath + "'," + scanType + ")")
    }

    //传递二维码扫码结果的base64至H5
    fun scanResultBase64(base64: String, scanType: Int) {
        // The whole Base64 text is embedded in the script URL.
        webView.loadUrl("javascript:scanResultBase64('" + base64 + "'," + scanType + ")")
    }

    //传递二维码扫码结果base64保存的flag至H5
    fun scanResultBase64Flag(flag: String, scanType: Int) {
        // The flag is the fixed storage key, so the page can pass it straight to getLastBase64.
        webView.loadUrl("javascript:scanResultBase64Flag('" + flag + "'," + scanType + ")")
    }
}
