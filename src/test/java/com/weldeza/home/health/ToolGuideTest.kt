/*
 * Robolectric tests of the tool flow. The first test checks that the guide's go button is shown
 * only on the third page, and that clicking it starts ToolMainActivity and finishes the guide. The
 * second test builds ToolMainActivity from the intent the router queues, waits for its bottom
 * navigation to fill from the local AppServer, and checks that selecting a tab moves the
 * ViewPager2. Both tests set AppConstants.appContext before building any activity. The second test
 * stops the server in finally, so a failed assertion does not leave it running.
 */
package com.weldeza.home.health

import android.os.Looper
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.AppConstants
import com.garrilix.tool2.base.main.ToolMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import unnamed.RouterHelper
import unnamed.waitUntil
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class ToolGuideTest {
    @Test
    fun lastGuidePageOpensToolMain() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        val guide = Robolectric.buildActivity(ToolGuideActivity::class.java).setup().get()
        // The pager is found by android.R.id.list. Right after setup only the first page's
        // fragment exists, which single() depends on.
        val pager = guide.findViewById<ViewPager2>(android.R.id.list)
        val page1 = guide.supportFragmentManager.fragments.single().requireView()
        assertEquals(View.GONE, page1.findViewById<View>(R.id.tvToolGuideGo).visibility)

        // Jumping without smooth scrolling and then idling the main looper lets ViewPager2 attach
        // the third page's fragment before it is searched for.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Pages are told apart by their int "TYPE" argument. Pager index 2 carries TYPE 3, so the
        // type is 1-based while the index is 0-based.
        val page3 = guide.supportFragmentManager.fragments.first { it.arguments?.getInt("TYPE") == 3 }.requireView()
        val go = page3.findViewById<View>(R.id.tvToolGuideGo)
        assertEquals(View.VISIBLE, go.visibility)
        go.performClick()

        // nextStartedActivity takes the newest started intent off the shadow application's queue.
        // The target is compared by its class-name string.
        assertEquals("com.garrilix.tool2.base.main.ToolMainActivity",
            shadowOf(app).nextStartedActivity.component?.className)
        // isFinishing turns true once finish() is called, even though the activity has not been
        // destroyed yet.
        assertEquals(true, guide.isFinishing)
    }

    @Test
    fun toolMainBuildsTheServersTabsAndSwitchesPages() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        val server = AppServer.startFor(app)
        try {
            setUpNetwork(app)
            // as the guide's last page does
            RouterHelper.navigate("/library_mvvm/ToolMainActivity")
            // The intent queued by the navigate call is pulled from the shadow application, so the
            // activity is built with exactly what the router produced.
            val main = Robolectric.buildActivity(ToolMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val nav = main.findViewById<BottomNavigationView>(com.garrilix.tool2.R.id.navigationView)
            // The tabs arrive some time after setup, so the test polls until at least two menu
            // items exist before reading their titles.
            waitUntil { nav.menu.size() >= 2 }
            assertEquals(listOf("扫描", "测量"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })

            // Setting selectedItemId acts like a tap and notifies the selection listener. The idle
            // lets the pager move before currentItem is read.
            nav.selectedItemId = nav.menu.getItem(1).itemId
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, main.findViewById<ViewPager2>(com.garrilix.tool2.R.id.viewPager).currentItem)
            // the selected label reads on the white bar and stands apart from the others
            val label = { text: String -> arrayListOf<View>().also { nav.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                .filterIsInstance<TextView>().first { it.isShown }.currentTextColor }
            // findViewsWithText can return several TextViews with the same text, so the helper
            // keeps the shown one. The contrast ratio against white runs from 1 to 21, and 3.0 is
            // the minimum accepted here.
            assertTrue(ColorUtils.calculateContrast(label("测量"), Color.WHITE) >= 3.0 && label("测量") != label("扫描"))
        } finally {
            server.stop()
        }
    }
}
