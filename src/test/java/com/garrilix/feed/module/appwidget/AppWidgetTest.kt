/*
 * Checks both home-screen widgets under Robolectric's AppWidgetManager shadow, which is set to
 * accept pin requests before AppWidgetUtils.init runs. The first test follows a pin request from
 * addAppWidget to its callback. The second creates the feed widget and checks the amount it shows
 * and the intent its tap starts. The third pins the red-paper widget, checks that it counts only
 * after the launcher places it, and checks the start event it reports to a local AppServer.
 * tearDown stops AppWidgetUtils' timer so it does not run on into the next test.
 */
package com.garrilix.feed.module.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.garrilix.feed.R
import com.garrilix.feed.module.appwidget.provider.GarrilixAppWidgetProvider
import com.weldeza.home.health.util.RedPaperWidgetUtil
import com.weldeza.home.health.widget.RedPaperWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration
import unnamed.waitUntil
import unnamed.giveAndroidId

@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    @Before
    fun setUp() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        AppWidgetUtils.init(app)
    }

    @After
    fun tearDown() = AppWidgetUtils.stopTimer()

    @Test
    fun pinRequestReportsSuccessOnceThroughTheReceiver() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val results = ArrayList<String>()
        // The callback is tied to the activity's lifecycle. Each result is recorded as a string,
        // so a success followed by a late failure would show as two entries.
        AppWidgetUtils.addAppWidget(activity.get().lifecycle, object : AppWidgetUtils.SetupCallback {
            override fun onSuccess() { results.add("success") }
            override fun onFail() { results.add("fail") }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppWidgetUtils.hasAppWidgets())
        // Back from the launcher's prompt: no failure once success came
        activity.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("success"), results)
    }

    @Test
    fun widgetShowsTheSetAmountAndOpensTheApp() {
        // Registers a launcher activity for the package, so the widget's tap has an app to open.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Launcher" } })
        // 12.345 is expected to show as 12.35, so the widget rounds to two decimals with the half
        // going up.
        AppWidgetUtils.setWithdrawMoney("12.345")
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val id = shadowOf(manager).createWidget(GarrilixAppWidgetProvider::class.java, R.layout.widget_action_time_description)
        val deadline = System.currentTimeMillis() + 3000
        fun text() = shadowOf(manager).getViewFor(id).findViewById<TextView?>(R.id.pendingWithdrawText)?.text?.toString()
        // Polls the wall clock for up to 3000 ms in 50 ms steps and stops early once the text
        // holds 12.35. The assertion after it prints the last text seen if it never does.
        while (text()?.contains("12.35") != true && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(text().toString(), text()!!.contains("12.35"))

        // The tap is made on the root of the widget's rendered view, and the started intent must
        // carry ACTION_APP_WIDGET.
        shadowOf(manager).getViewFor(id).findViewById<android.view.View>(R.id.layoutRoot).performClick()
        assertEquals("ACTION_APP_WIDGET", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun redPaperWidgetCountsOnlyOncePinnedAndRecordsItsStart() {
        giveAndroidId(app)
        val server = AppServer.startFor(app)
        try {
            // Asking to add the widget is not enough: isWidgetExist stays false until the launcher
            // has placed it.
            RedPaperWidgetUtil.realAddWidget(app)
            assertFalse(RedPaperWidgetUtil.isWidgetExist(app))
            // The launcher places the widget and sends the pin-success callback
            shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
            val id = shadowOf(manager).createWidget(RedPaperWidgetProvider::class.java, R.layout.widget_action_time_description)
            // The broadcast to the provider stands for the pin-success callback, and idling
            // delivers it before the check.
            app.sendBroadcast(Intent(app, RedPaperWidgetProvider::class.java))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(RedPaperWidgetUtil.isWidgetExist(app))
            // it shows the pending amount, as the feed widget does
            waitUntil { shadowOf(manager).getViewFor(id).findViewById<TextView?>(R.id.pendingWithdrawText)?.text?.contains("8.88") == true }

            // Reports start source 3, which must reach the server as exactly one event of type
            // app_start_3.
            RedPaperWidgetUtil.recordStartFromWidget(3)
            waitUntil { server.state.events.isNotEmpty() }
            assertEquals("app_start_3", server.state.events.single().params["type"])
        } finally {
            // Only this test starts a server, so it is stopped here, in finally, even when an
            // assertion fails.
            server.stop()
        }
    }
}
