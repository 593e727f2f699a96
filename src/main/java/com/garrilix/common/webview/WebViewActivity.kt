package com.garrilix.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R

/**
 * 内置浏览器：标题栏 + WebView，返回键先回退网页
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val KEY_URL = "Url"
        const val KEY_TASK = "Task"
        const val KEY_TITLE = "Title"

        /**
         * needLogin 为 false 时（客服反馈页）以 Task = "Login" 打开，与直接传 Intent 的写法一致；
         * isRule 的含义未知，保留参数。
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, title: String, needLogin: Boolean, isRule: Boolean = false) {
            context ?: return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL, url ?: "")
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_TASK, if (needLogin) "" else "Login")
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_activity_web_view)
        findViewById<TextView>(R.id.tv_web_title).text = intent.getStringExtra(KEY_TITLE) ?: ""
        findViewById<android.view.View>(R.id.iv_web_back).setOnClickListener { onBackPressed() }
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }
}
