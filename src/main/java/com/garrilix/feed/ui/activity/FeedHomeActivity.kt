/*
 * Hosts the feed home screen. On start it schedules an update check and starts the notification
 * refresh timer. It then either loads FeedHomeFragment into flContent at once, or first launches
 * the live-wallpaper request and loads the fragment when that result returns.
 * AppState.isSplashEnabled is true only while the request is pending, and it is reset to false
 * once the fragment loads on either path. Back is handled on key-up as a double press within two
 * seconds.
 */
package com.garrilix.feed.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppHolder
import com.garrilix.common.app.AppState
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ActivityFeedHomeBinding
import com.garrilix.feed.module.notification.MultiNotificationUtils
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.feed.update.AppUpdateHelper
import com.garrilix.feed.viewmodel.FeedHomeViewModel
import com.garrilix.lib_wallpaper.utils.WallpaperUtils
import com.garrilix.mvvm.base.BaseDbActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LiveWallpaperHelper
import unnamed.RequestSender
import unnamed.ToastUtil2
import unnamed.WallpaperSwitch

/**
 * 信息流主页
 */
class FeedHomeActivity : BaseDbActivity<FeedHomeViewModel, ActivityFeedHomeBinding>() {
    /**
     * Time of the last back press that showed the exit tip. Because it starts at 0, the first
     * press always exceeds the 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val wallpaperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onWallpaperResult(result)
        }

    private fun onWallpaperResult(result: ActivityResult) {

        if (result.resultCode == RESULT_OK) {
            RequestSender.requestByType("wallpaper_sucess")
            RequestSender.requestById(1)
            // The hint toast is shown only after a successful result, and only when WallpaperUtils
            // reports that a permission guide is needed.
            if (WallpaperUtils.needsPermissionGuide()) {
                Toast.makeText(
                    this,
                    "如果没有设置成功，请前往应用信息授权动态壁纸权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        if (result.resultCode == RESULT_CANCELED) {
            RequestSender.requestByType("bzbh_click_back")
        }
        // Runs for every result code, including codes other than OK and CANCELED, so the home
        // content appears whatever happened on the wallpaper screen.
        loadRootFragment(FeedHomeFragment(), R.id.flContent)
        AppState.isSplashEnabled = false
    }

    private fun initAppUpdate() {
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so the update check is cancelled if the activity
            // is destroyed within those 2000 ms.
            delay(2000L)
            AppUpdateHelper.getInstance().apply {
                init(this@FeedHomeActivity)
                checkUpdate(this@FeedHomeActivity, "")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppUpdate()
        MultiNotificationUtils.startRefreshTimer()
        // On this branch the fragment is not loaded here; onWallpaperResult loads it when the
        // launcher delivers a result.
        if (!LiveWallpaperHelper.isLiveWallpaperSupported(this) && WallpaperSwitch.isEnabled()) {
            AppState.isSplashEnabled = true
            LiveWallpaperHelper.requestLiveWallpaper(
                this,
                R.drawable.wallpaper_preview_background,
                wallpaperLauncher
            )
        } else {
            loadRootFragment(FeedHomeFragment(), R.id.flContent)
            AppState.isSplashEnabled = false
        }

    }

    override fun createObserver() {

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Example: with the last tip shown at 9000, a press at 10000 gives 1000, which is not
            // above 2000, so the app exits. A press at 12500 gives 3500, which shows the tip
            // again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil2.show(R.string.exit_app_tip)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                AppHolder.getInstance().apply {
                    removeActivity(this@FeedHomeActivity)
                    finishAll(this@FeedHomeActivity)
                }
                finish()
            }
            // Returning true in both branches stops the default back handling from also running on
            // key-up.
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // This can reach the helper before init has run, since initAppUpdate calls init only after
        // the 2000 ms delay.
        AppUpdateHelper.getInstance().onResume(this)
    }
}
