/*
 * Robolectric tests of RewardAdManager's interstitial, full-screen, feed and banner placements,
 * with the ad SDK initialised inside the test. The find helper walks the view tree depth first and
 * returns the first TextView whose text equals the given string, which is how the skip and close
 * texts are clicked. Callbacks append to the shared calls list, so each test asserts the full
 * order of show, close, fail and visibility events.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdPlacementTest {
    private lateinit var activity: Activity
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * This init passes an app id. The first test inits once without one and expects a failure,
     * then calls this and expects ads to show.
     */
    private fun sdkReady() =
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("5001").build())

    private fun find(view: View, text: String): View? {
        // The == compares the view's CharSequence with the String by equals, so styled text that
        // is not a plain String would not match.
        if (view is TextView && view.text == text) return view
        // The ?.let return leaves the loop as soon as a child subtree yields a match, so the first
        // hit in depth-first order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun interstitialAndFullScreenShowCloseOrFail() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().build())
        // onFail receives the slot id, giving "fail 10014". No show or close lambdas are passed
        // for this call.
        RewardAdManager.showInteractionAd(activity, 10014, onFail = { calls.add("fail $it") })
        sdkReady()
        RewardAdManager.showInteractionAd(activity, 10018, { calls.add("show $it") }, { calls.add("close $it") })
        // The interstitial's skip text is searched in the top window's view tree, and clicking it
        // fires the close callback.
        find(topWindow(), "跳过")!!.performClick()
        RewardAdManager.showFullScreenAd(activity, 1020, { calls.add("show $it") }, { calls.add("close $it") })
        find(topWindow(), "跳过")!!.performClick()
        assertEquals(listOf("fail 10014", "show 10018", "close 10018", "show 1020", "close 1020"), calls)
        // After both closes, no window on top still holds a skip text.
        assertEquals(null, find(topWindow(), "跳过"))
    }

    @Test
    fun feedAdFillsItsRowAndCollapsesWhenClosed() {
        sdkReady()
        val row = FrameLayout(activity)
        activity.setContentView(row)
        // With isDialog = false the feed ad is placed inside row. Closing it reports visibility
        // false and sets the row to GONE, so it takes no space.
        RewardAdManager.showFeedAdSmall(activity, row, NativeFeedBean(isDialog = false, module_type = "聊天消息"),
            object : AdShowListener {
                override fun onAdVisibilityChanged(visible: Boolean) { calls.add("visible $visible") }
                override fun onAdShow() { calls.add("show") }
            })
        assertEquals(View.VISIBLE, row.visibility)
        find(row, "关闭")!!.performClick()
        assertEquals(listOf("show", "visible false"), calls)
        assertEquals(View.GONE, row.visibility)
        // the banner shares the container shape
        RewardAdManager.showBannerAd(activity, row, BannerFeedBean(module_type = "首页"))
        // The banner reuses the row, makes it visible again, and shows a label built from its
        // module_type.
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals("广告 首页", (find(row, "广告 首页") as TextView).text)
    }

    @Test
    fun sdkVersionCheckComparesPartsAsNumbers() {
        // the stand-in SDK tells 4.0.0
        assertTrue(MediationUtils.isSdkVersionAtLeast("4.0"))
        // Comparing parts as numbers makes "10.0" newer than "4.0.0". Compared as plain strings,
        // "10.0" would sort before "4".
        assertFalse(MediationUtils.isSdkVersionAtLeast("10.0"))
    }
}
