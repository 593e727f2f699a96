/*
 * Robolectric tests of the launch screen. Each launch sets the server config value
 * to_main_activity, starts HomeSplashActivity through StartDriver, and compares the list of
 * activity names StartDriver records as started. server.state also collects the events the app
 * reports, which the tool-mode test checks as path and type pairs. The last two tests call
 * HomeSplashViewModel directly: one maps launch actions to start reasons, and the other checks how
 * the widget_open flag and the stored mode combine.
 */
package com.weldeza.home.health.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.garrilix.ad.bidding.splashPage.SplashAdActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.weldeza.home.health.viewmodel.HomeSplashViewModel
import host.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer
import unnamed.AppConfigStore
import unnamed.SettingsStore

@RunWith(RobolectricTestRunner::class)
class HomeSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own server, and
     * tearDown stops it.
     */
    private val server = AppServer.startFor(app)

    @After
    fun tearDown() = server.stop()

    /**
     * Mode 1 leads to the tool guide and mode 2 to the feed home, as the two tests below check. A
     * null action gives a plain launch intent.
     */
    private fun launch(mode: Int, action: String? = null): List<String> {
        // The mode is written to the server config before the start, so the splash sees it on this
        // launch.
        server.state.config["to_main_activity"] = mode
        StartDriver.start(Intent(app, HomeSplashActivity::class.java).setAction(action))
        return StartDriver.started
    }

    @Test
    fun toolModeOpensTheToolGuideAndReportsTheWidgetStart() {
        val started = launch(1, "ACTION_APP_WIDGET")
        // TOOL_GUIDE and FEED_HOME are class-name strings, compared in start order with the names
        // StartDriver recorded.
        assertEquals(listOf(HomeSplashActivity::class.java.name, HomeSplashActivity.TOOL_GUIDE), started)
        // Each event is reduced to a path and type pair. containsAll ignores order and extra
        // events, and the failure message lists every recorded pair.
        val events = server.state.events.map { it.path to it.params["type"] }
        assertTrue(events.toString(), events.containsAll(listOf(
            "Users/androidEventRecord" to "Widgets_start",
            "Users/zmzjStatusUpdate" to "0",
            "Users/bzStatusUpdate" to "0"
        )))
    }

    @Test
    fun feedModeShowsTheSplashAdThenOpensFeedHomeAndOnFirstEntryItsFirstGroup() {
        // the home is made only once the ad's page has shown and is closing
        val adPages = mutableListOf<Activity>()
        var adClosedAtHome = false
        // Every resumed SplashAdActivity is recorded. When the feed home is created,
        // adClosedAtHome becomes true only if at least one ad page was seen and every one of them
        // is finishing.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity.javaClass.name == HomeSplashActivity.FEED_HOME) adClosedAtHome = adPages.isNotEmpty() && adPages.all { it.isFinishing }
            }
            override fun onActivityResumed(activity: Activity) { if (activity is SplashAdActivity) adPages += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val started = launch(2)
        assertTrue(adClosedAtHome)
        // The expected order is splash, ad page, feed home, then the BaseReplaceFragmentActivity
        // opened on this first entry.
        assertEquals(
            listOf(HomeSplashActivity::class.java.name, SplashAdActivity::class.java.name, HomeSplashActivity.FEED_HOME,
                BaseReplaceFragmentActivity::class.java.name),
            started
        )
        // The default of 1 would come back if nothing were stored, so reading 2 shows the server's
        // mode was saved under KEY_TO_MAIN_ACTIVITY.
        assertEquals(2, SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1))
    }

    @Test
    fun startReasonFollowsTheLaunchAction() {
        val vm = HomeSplashViewModel()
        // The bare actions "3" and "4" are matched like the named ones. ACTION_MAIN gets the last,
        // generic reason.
        assertEquals("假卸载开屏", vm.getStartReason(Intent("3")))
        assertEquals("应用图标下的营销文案开屏", vm.getStartReason(Intent("4")))
        assertEquals("通知栏启动应用开屏", vm.getStartReason(Intent("action_close_balance_notification")))
        assertEquals("桌面组件启动应用开屏", vm.getStartReason(Intent("ACTION_APP_WIDGET")))
        assertEquals("壁纸图标启动应用开屏", vm.getStartReason(Intent("com.garrilix.WALLPAPER_ACTION")))
        assertEquals("启动页开屏", vm.getStartReason(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun widgetLaunchNeedsSwitchOnNoWidgetAndFeedMode() {
        val vm = HomeSplashViewModel()
        // Both the widget_open flag and stored mode 2 are needed. Flag on with mode 1 gives false,
        // flag on with mode 2 gives true, and flag off with mode 2 gives false.
        AppConfigStore.appConfig.widget_open = 1
        SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        assertFalse(vm.isWidgetLaunch())
        SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", 2)
        assertTrue(vm.isWidgetLaunch())
        AppConfigStore.appConfig.widget_open = 0
        assertFalse(vm.isWidgetLaunch())
    }
}
