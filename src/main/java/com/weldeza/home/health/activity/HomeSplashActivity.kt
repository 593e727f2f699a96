/*
 * Splash screen that shows a timed progress bar while it loads the server config. It then asks for
 * storage permission, shows a splash ad in feed mode, and opens the next activity by class name.
 * The ticker on the main-thread handler advances progress in steps until 99, and route stops it
 * and jumps to 100. Control runs from the config callback to showSplashAd, either at once when the
 * permission is already granted or after a permission result with request code 1, and then to
 * route. The routed flag lets only the first route call open anything.
 */
package com.weldeza.home.health.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import com.weldeza.home.R
import com.weldeza.home.health.viewmodel.HomeSplashViewModel
import unnamed.AppConfigStore
import unnamed.LoadingTextHelper
import unnamed.SettingsStore
import unnamed.SplashAdManager

/**
 * 启动页：拉取服务端配置、申请存储权限、信息流模式下展示开屏广告，
 * 然后按 KEY_TO_MAIN_ACTIVITY 进入工具首页（1）或信息流首页
 */
class HomeSplashActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "HomeSplashActivity"
        /**
         * Both targets are opened through Intent.setClassName, so they are named by string rather
         * than by class reference.
         */
        const val TOOL_GUIDE = "com.weldeza.home.health.activity.ToolGuideActivity"
        const val FEED_HOME = "com.garrilix.feed.ui.activity.FeedHomeActivity"
    }

    private val viewModel by lazy { ViewModelProvider(this)[HomeSplashViewModel::class.java] }
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var tvLoading: TextView
    private lateinit var pbSplash: ProgressBar
    private var startReason = ""
    private var progress = 0
    /**
     * showSplashAd can be reached from the config callback and again from a permission result, so
     * route may be called more than once.
     */
    private var routed = false

    // 进度每 30ms 加 1，停在 99 等待跳转
    private val ticker = object : Runnable {
        override fun run() {
            // Starting from 0, it takes 99 ticks of 30 ms, about 3 s, to reach 99; after that the
            // ticker stops reposting itself.
            if (progress < 99) {
                showProgress(progress + 1)
                handler.postDelayed(this, 30L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_splash)
        tvLoading = findViewById(R.id.tv_splash_loading)
        pbSplash = findViewById(R.id.pb_splash)
        startReason = viewModel.getStartReason(intent)
        Log.d(TAG, "启动方式：$startReason")
        viewModel.trackLaunchAction(intent)
        viewModel.reportWidgetState(this)
        showProgress(0)
        handler.post(ticker)
        loadConfig()
    }

    /**
     * 拉取服务端配置并保存启动方式；失败时沿用上次保存的
     */
    private fun loadConfig() {
        NetworkRequest.enqueue<AppConfigBean>(
            NetworkRequest.APP_CONFIG, emptyMap(), AppConfigBean::class.java, EncryptType.APPCONFIG.flag
        ) { resp, error ->
            val config = resp?.result
            if (resp != null && resp.isSuccess && config != null) {
                AppConfigStore.appConfig = config
                SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", config.to_main_activity)
            } else {
                Log.e(TAG, "配置加载失败：${resp?.msg ?: error?.message}")
            }
            // The response can arrive after the activity has started finishing, and then nothing
            // further runs.
            if (isFinishing) return@enqueue
            // Redraws the current value so the loading text is computed again after the config was
            // saved.
            showProgress(progress)
            viewModel.requestStoragePermission(this)
            // 已有权限时直接继续，否则等待授权结果
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                showSplashAd()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 无论是否授权都继续启动
        if (requestCode == 1) showSplashAd()
    }

    /**
     * 信息流模式展示开屏广告，关闭或失败后跳转；工具模式直接跳转
     */
    private fun showSplashAd() {
        if (LoadingTextHelper.isToMainActivity()) {
            route()
            return
        }
        SplashAdManager.showSplashAd(this, "开屏", object : SplashAdManager.SplashCallback {
            // 广告关闭后才回调 onSuccess
            override fun onSuccess(data: String?) = route()

            override fun onShow(data: String?) {}

            override fun onFail(code: Int, msg: String) {
                Log.d(TAG, "开屏广告失败：$code $msg")
                route()
            }
        })
    }

    private fun route() {
        if (routed) return
        routed = true
        // Stops the pending tick so it cannot run after the jump to 100.
        handler.removeCallbacks(ticker)
        showProgress(100)
        if (LoadingTextHelper.isToMainActivity()) {
            open(TOOL_GUIDE)
        } else if (viewModel.isWidgetLaunch()) {
            // 组件开关打开且桌面没有组件：先请求添加组件，结束后进入信息流首页
            AppWidgetUtils.addAppWidget(lifecycle, object : AppWidgetUtils.SetupCallback {
                // Either outcome of the widget request ends on the feed home.
                override fun onSuccess() = open(FEED_HOME)

                override fun onFail() = open(FEED_HOME)
            })
        } else {
            open(FEED_HOME)
        }
    }

    /**
     * finish removes the splash, so going back from the target does not return here.
     */
    private fun open(className: String) {
        startActivity(Intent().setClassName(this, className))
        finish()
    }

    private fun showProgress(value: Int) {
        // Keeping progress in step lets the ticker continue from the value shown.
        progress = value
        pbSplash.progress = value
        tvLoading.text = LoadingTextHelper.getLoadingText(this, value)
    }

    override fun onDestroy() {
        // Removing pending ticks stops the handler from running them for this activity after it is
        // destroyed.
        handler.removeCallbacks(ticker)
        super.onDestroy()
    }
}
