/*
 * Shows one loaded splash ad full screen. start parks the ad in a static slot and launches this
 * activity, and onCreate moves it into currentAd and empties the slot. showAd runs after the
 * container is laid out. If no ready SDK ad exists, it reports failure and finishes. Otherwise it
 * forwards the SDK callbacks to the ad's splashListener and finishes when the ad closes. Back
 * presses are consumed and ignored.
 */
package com.garrilix.ad.bidding.splashPage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.R
import unnamed.JlSplashAd
import unnamed.WindowUtils

/**
 * 开屏广告承载 Activity：
 * - 通过 [Companion.start] 启动，由 [SplashPageAd.show] 在广告加载成功后打开
 * - 接管返回键，禁用系统后退
 */
class SplashAdActivity : AppCompatActivity() {

    private val logTag = "JLAd-SplashBiddingActivity"

    /** 由 [Companion.start] 传入的广告对象 */
    var currentAd: SplashPageAd? = null
        /**
         * Written only in onCreate, from the value in pendingAd.
         */
        private set

    /**
     * The lookup runs on first access, so this must not be read before setContentView.
     */
    private val adContainer by lazy { findViewById<FrameLayout>(R.id.splash_ad_container) }

    companion object {
        /**
         * A single shared slot: a second start before the first onCreate overwrites the earlier
         * ad.
         */
        private var pendingAd: SplashPageAd? = null

        fun setPendingAd(ad: SplashPageAd?) {
            pendingAd = ad
        }

        fun start(ad: SplashPageAd, activity: Activity) {
            // The ad is stored before the intent is sent because the new instance reads it in
            // onCreate.
            setPendingAd(ad)
            activity.startActivity(Intent(activity, SplashAdActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and has an empty body, so the back press does nothing while the
        // ad is up.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        WindowUtils.setupWindow(this)
        currentAd = pendingAd
        // Clearing the slot means each handed-off ad is consumed by one activity instance.
        pendingAd = null
        setContentView(R.layout.activity_core_splash_bidding)
        // Posting defers showAd until the container has been attached and laid out.
        adContainer.post { showAd() }
    }

    private fun showAd() {
        val ad = currentAd
        val sdkAd = ad?.sdkAd
        // Any of three cases (no ad, no SDK ad, or not ready) ends the activity with code -1. If
        // currentAd is null, no listener hears about it.
        if (ad == null || sdkAd == null || !sdkAd.isReady()) {
            currentAd?.splashListener?.onFail(-1, "无开屏广告可展示")
            finish()
            return
        }
        sdkAd.splashListener = object : JlSplashAd.SplashListener {
            override fun onAdShow(ad: JlSplashAd) {
                Log.d(logTag, "onAdShow() called")
                currentAd?.splashListener?.onShow(currentAd!!)
            }

            override fun onAdClick(ad: JlSplashAd) {
                Log.d(logTag, "onAdClicked() called")
                currentAd?.splashListener?.onClicked(currentAd!!)
            }

            override fun onAdClosed(ad: JlSplashAd, closeType: Int) {
                Log.d(logTag, "onAdClose() called with: closeType = $closeType")
                currentAd?.splashListener?.onClose(currentAd!!, closeType)
                finish()
            }

            // A finished SDK ad is reported as onSuccess, but the activity stays open until
            // onAdClosed.
            override fun onAdFinished(ad: JlSplashAd) {
                Log.d(logTag, "onSuccess() called")
                currentAd?.splashListener?.onSuccess(currentAd!!)
            }
        }
        sdkAd.showSplashView(adContainer)
    }
}
