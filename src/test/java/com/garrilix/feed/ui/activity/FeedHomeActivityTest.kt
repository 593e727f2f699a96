/*
 * Exercises FeedHomeActivity against a local AppServer: its list and entries, the ads, back
 * handling, update offers, the start flow, shortcuts, the wallpaper prompt and the balance
 * notification. The server starts as each test instance is built and stops in tearDown. setUp
 * moves the clock ahead two days and resets MultiNotificationUtils' static timer flag, because
 * static throttles and timers survive from test to test. open builds the activity directly.
 * startToHome instead runs the splash path through StartDriver and returns the single resumed home
 * activity, so start-only behaviour such as login and shortcuts can be seen.
 */
package com.garrilix.feed.ui.activity

import android.app.Activity
import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.feed.R
import com.garrilix.feed.module.notification.MultiNotificationUtils
import com.garrilix.feed.module.notification.activity.TrampolineActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.webview.WebViewActivity
import com.weldeza.home.health.activity.HomeSplashActivity
import host.StartDriver
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import server.*
import unnamed.*
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.waitUntil
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class FeedHomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppServer.startFor(app)
    private val notifications = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        // Static state (throttles, the notification timer) outlives the clock, which restarts per test.
        ShadowSystemClock.advanceBy(Duration.ofDays(2))
        // timerNotStarted is a private static field, set back to true by reflection so the refresh
        // timer can start again in this test.
        MultiNotificationUtils::class.java.getDeclaredField("timerNotStarted").apply { isAccessible = true }.setBoolean(null, true)
        setUpNetwork(app)
        forgetClicks()
        // Marks the first-entry flag as false before each test.
        SettingsStore.putBoolean("KEY_IS_FIRST_ENTER", false)
    }

    @After
    fun tearDown() = server.stop()

    private fun open() = Robolectric.buildActivity(FeedHomeActivity::class.java).setup().get()

    /**
     * Takes the next started activity, checks its class and returns the intent so callers can read
     * its extras.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    private fun startToHome(vararg config: Pair<String, Any?>): FeedHomeActivity {
        // Later pairs in mapOf replace earlier keys, so a test could override to_main_activity.
        // putAll keeps any other config the server already holds.
        server.state.config.putAll(mapOf("to_main_activity" to 2, *config))
        StartDriver.start(Intent(app, HomeSplashActivity::class.java))
        // single fails unless the splash path ends with exactly one resumed FeedHomeActivity.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FeedHomeActivity>().single()
    }

    @Test
    fun homeShowsTheServersDataAndItsEntriesOpenTheirPages() {
        val home = open()
        val list = home.findViewById<RecyclerView>(R.id.rvRedPaper)
        waitUntil(Duration.ofMillis(10)) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("微信用户", home.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("余额：0.0元", home.findViewById<TextView>(R.id.tvUserMoney).text.toString())
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 is the group named 福利红包群, and its page opens in BaseReplaceFragmentActivity with
        // that name as an extra.
        assertEquals("福利红包群", next(home, BaseReplaceFragmentActivity::class.java).getStringExtra("chat_group_name"))
        home.findViewById<TextView>(R.id.tvService).performClick()
        assertTrue(next(home, WebViewActivity::class.java).getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/kefu"))
        home.findViewById<TextView>(R.id.tvSetting).performClick()
        next(home, BaseReplaceFragmentActivity::class.java)
        home.findViewById<TextView>(R.id.tvWithdraw).performClick()
        // no balance yet: the zero-amount dialog
        waitUntil(Duration.ofMillis(10)) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivConfirm)?.isShown == true }
    }

    @Test
    fun homeShowsItsFeedAdAndOnFirstEntryTheDailyInterstitial() {
        server.state.config["cpadSwitchMrscjrsy"] = 1
        server.state.config["cpFrequencyFromGroup"] = 1
        val home = open()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the given
        // string, ignoring case. has is true when at least one is found under the view.
        val has = { view: View, text: String -> arrayListOf<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        waitUntil(Duration.ofMillis(10)) { has(topWindow(), "广告 插屏 10016") }
        assertTrue(has(home.findViewById(R.id.ivService), "广告 首页"))
        // back from a group: the interstitial after every cpFrequencyFromGroup returns
        val list = home.findViewById<RecyclerView>(R.id.rvRedPaper)
        waitUntil(Duration.ofMillis(10)) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Returning from a group with RESULT_CANCELED counts as one return. With
        // cpFrequencyFromGroup 1, that alone brings the 10018 interstitial.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(has(topWindow(), "广告 插屏 10018"))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aRowReusedForAGroupWithoutTextDropsTheOldText() {
        // Seeds group 3's last message as a feed ad, which carries no text.
        server.state.handle("Group/feed", mapOf("type" to "3")) // group 3's last message: a feed ad, no text
        val list = open().findViewById<RecyclerView>(R.id.rvRedPaper)
        waitUntil(Duration.ofMillis(10)) { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!
        // as scrolling binds a row that showed group 1 to group 3
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 2)
        assertEquals("", row.itemView.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun backNeedsASecondPressWithinTwoSeconds() {
        val home = open()
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // The first press only shows the exit tip.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        assertEquals(home.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast())
        // After 2.1 s of real time, the next press counts as a first press again, so the activity
        // keeps running. The press right after it, within two seconds, finishes it.
        Thread.sleep(2100) // the rule reads the wall clock
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        assertFalse(home.isFinishing)
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back)
        assertTrue(home.isFinishing)
    }

    /**
     * Opens the home page with the given latest_version and returns the update dialog found by its
     * tag, or null. The looper is first idled for two seconds of its own clock, then 1.5 s of real
     * time pass, then the looper is idled again to run what came due.
     */
    private fun updateOffered(latest: Int): UpdateVersionDialog? {
        server.state.config["latest_version"] = latest
        val home = open()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag(UpdateVersionDialog.TAG) as UpdateVersionDialog?
    }

    @Test
    fun twoSecondsAfterStartOnlyANewerVersionIsOffered() {
        assertNull(updateOffered(1))
        assertNull(updateOffered(0))
        // Of 1, 0 and 2, only 2 brings the dialog, and its content text comes from the server.
        val dialog = updateOffered(2)!!
        assertEquals("修复已知问题", dialog.requireView().findViewById<TextView>(R.id.tvUpdateContent).text.toString())
    }

    @Test
    fun firstEntryWechatLoginShowsTheWechatName() {
        SettingsStore.putBoolean("KEY_IS_FIRST_LOGIN", true)
        val home = startToHome("is_show_wechat_sign_in" to true)
        // A first login through WeChat gives the user the WeChat prefix plus four characters. The
        // home page shows that name, and the first-login flag is cleared.
        assertTrue(server.state.userName.matches(Regex("微信用户.{4}")))
        assertEquals(server.state.userName, home.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertFalse(SettingsStore.getBoolean("KEY_IS_FIRST_LOGIN", true))
    }

    @Test
    fun serverShortcutsBecomeLauncherShortcutsToTheStart() {
        startToHome("app_shortcuts" to listOf(mapOf("id" to "3", "name" to "领红包", "icon" to "")))
        // The server's shortcut id becomes the intent action, and the intent targets the splash
        // activity, so a launcher tap goes through the normal start.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("领红包", shortcut.shortLabel)
        assertEquals("3", shortcut.intent!!.action)
        assertEquals(HomeSplashActivity::class.java.name, shortcut.intent!!.component!!.className)
    }

    @Test
    fun withoutOurLiveWallpaperThePickerOpensAndItsResultIsReported() {
        // With live wallpaper supported, opening home first asks for the wallpaper picker for a
        // result and adds no fragment yet.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val home = open()
        val asked = shadowOf(home).nextStartedActivityForResult
        assertTrue(asked.intent.action in setOf(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
        assertTrue(home.supportFragmentManager.fragments.isEmpty())
        // A cancelled picker reports bzbh_click_back to the server, and afterwards exactly one
        // fragment has been added.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        waitUntil(Duration.ofMillis(10)) { server.state.events.any { it.params["type"] == "bzbh_click_back" } }
        assertEquals(1, home.supportFragmentManager.fragments.size)
    }

    @Test
    fun balanceNotificationOpensTheAppAndCloses() {
        open()
        // Inflates the notification's RemoteViews, id 88888, into a throwaway FrameLayout so its
        // views can be clicked. It gives null once the notification is gone.
        val shown = { shadowOf(notifications).getNotification(88888)?.contentView?.apply(app, FrameLayout(app)) }
        shown()!!.findViewById<View>(R.id.layoutNotification).performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(TrampolineActivity::class.java.name, tap.component?.className)
        // The tap opens TrampolineActivity, which is built from that intent and must start the
        // close-balance action.
        val trampoline = Robolectric.buildActivity(TrampolineActivity::class.java, tap).setup().get()
        assertEquals("action_close_balance_notification", shadowOf(trampoline).nextStartedActivity.action)
        shown()!!.findViewById<View>(R.id.close_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown())
    }

    @Test
    fun notificationVariantFollowsTheHourATapChangesItAndTheFlagPicksThePicture() {
        val layout = { shadowOf(notifications).getNotification(88888)?.contentView?.layoutId }
        // Expects the variant for the current hour: 7 to 13 gives 1, 14 to 17 gives 2, 18 to 22
        // gives 3, and 23 to 6 gives 4. For example, at 15:00 multiview_2 is expected.
        val byHour = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 7..13 -> R.layout.notification_remotes_multiview_1
            in 14..17 -> R.layout.notification_remotes_multiview_2
            in 18..22 -> R.layout.notification_remotes_multiview_3
            else -> R.layout.notification_remotes_multiview_4
        }
        MultiNotificationUtils.startRefreshTimer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(byHour, layout())
        MultiNotificationUtils.cancelNotification()
        // Fifteen minutes of looper time bring the cancelled notification back with the same
        // hour's layout.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.MINUTES)
        assertEquals(byHour, layout())
        // Refreshing with 1 eight times in a row must never land on variant 2.
        repeat(8) {
            MultiNotificationUtils.refreshNotification(1)
            assertNotEquals(R.layout.notification_remotes_multiview_2, layout())
        }
        // With the flag on, refreshing with 0 drops the custom layout and puts the picture in the
        // extras. FeatureFlags is static, so finally switches the flag off again for later tests.
        FeatureFlags.largeImageNotification = true
        try {
            MultiNotificationUtils.refreshNotification(0)
            waitUntil(Duration.ofMillis(10)) { layout() == null }
            assertTrue(shadowOf(notifications).getNotification(88888).extras.containsKey("android.picture"))
        } finally {
            FeatureFlags.largeImageNotification = false
        }
    }
}
