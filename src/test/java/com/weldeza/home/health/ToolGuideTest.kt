package com.weldeza.home.health

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.AppConstants
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolGuideTest {
    @Test
    fun lastGuidePageOpensToolMain() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        val guide = Robolectric.buildActivity(ToolGuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(android.R.id.list)
        val page1 = guide.supportFragmentManager.fragments.single().requireView()
        assertEquals(View.GONE, page1.findViewById<View>(R.id.tvToolGuideGo).visibility)

        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page3 = guide.supportFragmentManager.fragments.first { it.arguments?.getInt("TYPE") == 3 }.requireView()
        val go = page3.findViewById<View>(R.id.tvToolGuideGo)
        assertEquals(View.VISIBLE, go.visibility)
        go.performClick()

        assertEquals("com.garrilix.tool2.base.main.ToolMainActivity",
            shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(true, guide.isFinishing)
    }
}
