/*
 * Hosts a WebView for one URL taken from a serialized style config, with an optional title bar, a
 * back button and JavaScript interfaces registered through ToolWebManager. A border view covers
 * the root while the page loads. The WebViewClient and WebChromeClient callbacks drive loadState
 * and loadProgress: once the loaded URL finishes with progress at 100, the border is removed,
 * while an error on that URL swaps in a full-size failure view and hides the WebView. tel: links
 * are handed to the system instead of loading in the page.
 */
package com.garrilix.toolweblib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.jsinterfaces.ToolJsInterface
import com.garrilix.toolweblib.widget.JlWebView
import com.garrilix.toolweblib.widget.NativeBorderView
import com.garrilix.toolweblib.widget.NativeFailBorderView
import unnamed.StatusBarUtils
import unnamed.ToolChromeClient
import unnamed.ToolWebViewClient

class ToolWebActivity : AppCompatActivity() {

    private var url: String? = null
    private var loadProgress = 0 // 加载的进度

    /**
     * 0=未开始加载 1=已开始加载，但未加载成功 -1=加载失败 2=加载成功
     */
    private var loadState = 0 // 加载的状态
    /**
     * True only when the config carries a non-empty title; it decides whether the title bar is
     * shown.
     */
    private var hasTitle = false
    private var styleConfig: WebStyleConfig? = null
    private var borderView: NativeBorderView? = null
    private var title: String? = null
    private val logTag = "ToolWebActivity"

    private val layoutTitle by lazy { findViewById<ConstraintLayout>(R.id.layoutTitle) }
    private val layoutRoot by lazy { findViewById<ConstraintLayout>(R.id.layoutRoot) }
    private val ivGoBack by lazy { findViewById<ImageView>(R.id.ivGoBack) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val layoutBody by lazy { findViewById<ConstraintLayout>(R.id.layoutBody) }
    private val webView by lazy { findViewById<JlWebView>(R.id.web) }

    private val chromeClient: ToolChromeClient = object : ToolChromeClient(this) {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Log.d(
                logTag,
                "onProgressChanged() called with: view = $view, newProgress = $newProgress"
            )
            loadProgress = newProgress
        }
    }
    private val webViewClient: ToolWebViewClient = object : ToolWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d(logTag, "onPageFinished() , url = $url")
            if (this@ToolWebActivity.url == url) {
                // 页面加载完成
                if (loadState == 1) {
                    // State moves to 2 only from 1, so a finish that arrives after a reset does
                    // not count as success.
                    loadState = 2
                }
                checkIsSuccess()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d(logTag, "onPageStarted() , url = $url")
            resetLoadState()
            loadState = 1 // 页面开始加载
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?,
        ) {
            super.onReceivedError(view, request, e)
            // 接受页面错误消息
            // 只处理自己当前加载的页面
            if (this@ToolWebActivity.url == request?.url?.toString()) {
                // 页面加载错误
                if (loadState == 1) {
                    // 更改页面加载错误标志
                    loadState = -1
                }
                // Shows the failure view for any error on the loaded URL, whatever value loadState
                // held.
                onLoadFail()
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            Log.d(
                logTag,
                "shouldOverrideUrlLoading() called with: view = $view, request = $request"
            )
            val url: Uri? = request?.url
            // tel: links open through ACTION_VIEW and true is returned even when no app handles
            // them, so the WebView never navigates to them.
            if (url != null && url.toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url.toString())
                // 没有拨号应用时不处理
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

    }

    /**
     * 显示加载失败界面
     */
    private fun showFailView() {
        // 移除边框
        if (borderView != null) {
            // The loading border is dropped first so it cannot cover the failure view.
            layoutRoot.removeView(borderView)
        }
        val failView = NativeFailBorderView(this)

        failView.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        layoutRoot.addView(failView)

        // 隐藏 webview
        webView.visibility = View.GONE
    }

    /**
     * 加载成功
     */
    private fun onLoadSuccess() {
        Log.e(logTag, "loadSuccess() called")
        // Resetting to 0 means a repeated onPageFinished for the same URL cannot call this again
        // until a new page starts.
        resetLoadState()
        borderView?.let { layoutRoot.removeView(it) }
    }

    /**
     * 加载失败
     */
    private fun onLoadFail() {
        Log.e(logTag, "loadFail() called")
        resetLoadState()
        showFailView()
    }


    /**
     * 判断是否已经加载完成
     */
    private fun checkIsSuccess() {
        Log.d(logTag, "checkIsSuccess() called loadProgress=$loadProgress loadState=$loadState")
        // Success needs both signals: progress from the chrome client and state 2 from
        // onPageFinished. If progress is below 100 when the page finishes, the border is not
        // removed here.
        if (loadProgress >= 100 && loadState == 2) {
            // 进度大于等于100表示加载完成
            onLoadSuccess()
        }
    }


    /**
     * 重置加载状体
     */
    fun resetLoadState() {
        // Called at every page start and after each success or failure, so state does not carry
        // over between loads.
        loadProgress = 0
        loadState = 0
    }


    private fun addBorderView() {
        // Each call creates a new border and overwrites the field, so only the latest border can
        // later be removed.
        borderView = NativeBorderView(this)

        borderView?.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        layoutRoot.addView(borderView)
    }


    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 字符串颜色转颜色值
     */
    private fun parseColor(text: String?, defaultColor: Int): Int {
        // A null text, or one that Color.parseColor rejects such as "blue-ish", returns
        // defaultColor; "#FF0000" returns opaque red.
        if (text == null) return defaultColor
        try {
            return Color.parseColor(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultColor
    }

    /**
     * 应用自定义样式
     */
    private fun applyStyle() {
        // Background defaults to white and title text to 0xFF333333 when the config is absent or
        // its color string is invalid.
        layoutTitle.setBackgroundColor(parseColor(styleConfig?.bgColorOrDefault, Color.WHITE))
        tvTitle.setTextColor(parseColor(styleConfig?.titleColorOrDefault, 0xFF333333.toInt()))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results only when the WebView's chrome client is a ToolChromeClient, as the
        // chromeClient set in initWebView is.
        val client = webView.webChromeClient
        if (client != null) {
            if (client is ToolChromeClient) {
                client.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_tool_web_activity_tool_web)

        // A missing extra, or one of another type, leaves styleConfig null, so url and title are
        // null: no page loads and the title bar stays hidden.
        styleConfig = intent?.getSerializableExtra("STYLE_CONFIG") as? WebStyleConfig

        url = styleConfig?.url
        title = styleConfig?.title
        // An empty title, which startWithUrl passes when showTitle is false, hides the title bar
        // just as null does.
        hasTitle = title != null && title!!.isNotEmpty()

        initWebView()
    }


    fun initWebView() {
        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(chromeClient)

        webView.let {
            // The built-in ToolJsInterface takes the name "android" unless the config registers
            // its own class under that key.
            if (!ToolWebManager.config.jsInterfaces.containsKey("android")) {
                it.addJavascriptInterface(ToolJsInterface(it, this), "android")
            }

            for ((k, v) in ToolWebManager.config.jsInterfaces) {
                // Each configured class must declare a (WebView, FragmentActivity) constructor.
                // Reflection errors here are not caught and end onCreate.
                val iface = v.getDeclaredConstructor(WebView::class.java, FragmentActivity::class.java)
                    .newInstance(it, this@ToolWebActivity)
                it.addJavascriptInterface(iface, k)
            }

            for ((k, v) in ToolWebManager.config.fallbackJsInterfaces) {

                // The (WebView, Any) constructor is tried first and the (WebView,
                // FragmentActivity) one second; if neither works, iface is null.
                val iface = try {
                    v.getDeclaredConstructor(WebView::class.java, Any::class.java)
                        .newInstance(it, this@ToolWebActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        v.getDeclaredConstructor(WebView::class.java, FragmentActivity::class.java)
                            .newInstance(it, this@ToolWebActivity)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        null
                    }
                }

                it.addFallbackJavascriptInterface(iface, k)
            }
        }

        // Throws when a controller is set whose class does not override attachWebView, because the
        // base method throws NullPointerException.
        ToolWebManager.config.controller?.attachWebView(this, webView)

        // 返回
        ivGoBack.setOnClickListener { onBackClick(it) }

        if (hasTitle) { // 是否显示标题

            layoutTitle.visibility = View.VISIBLE

            tvTitle.text = title
        } else {
            StatusBarUtils.setLightMode(this, true)
            layoutTitle.visibility = View.GONE
        }

        applyStyle()

        // 加载页面
        url?.let {
            webView.loadUrl(it)
        }

        // The border is added after the load call and after the title setup, and it is added even
        // when url is null.
        addBorderView()
    }

    companion object {

        fun start(context: Context, config: WebStyleConfig) {
            val intent = Intent(context, ToolWebActivity::class.java)
            intent.putExtra("STYLE_CONFIG", config)
            context.startActivity(intent)
        }

        fun startWithUrl(
            context: Context,
            url: String,
            title: String,
            showTitle: Boolean,
        ) {
            // An empty title rather than null is what hides the title bar when showTitle is false.
            val mTitle = if (showTitle) title else ""
            start(context, WebStyleConfig(url, mTitle))
        }
    }
}
