/*
 * Plays reward videos through RewardAdManager and checks what each outcome posts: a skip posts
 * only an AdSkipEvent, and a watched type 5000 posts a RewardCallbackEvent. A watched type 24002
 * posts a ChatGroupFinishEvent, and type 2000 posts nothing on EventBus, its reward going to the
 * callback after the server counts the view. The test subscribes to all EventBus events from setUp
 * to tearDown, and play drives the ad's window by clicking a button found by its label.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.event.RewardCallbackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    /**
     * Events in the order posted; onEvent takes Any, so every event type arrives here.
     */
    val events = mutableListOf<Any>()
    private lateinit var activity: Activity

    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    @Before
    fun setUp() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        giveAndroidId(app)
        TTAdSdk.init(app, TTAdConfig.Builder().appId("5001").build())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun play(param: RewardVideoParam, watchToEnd: Boolean, onReward: ((Int) -> Unit)? = null) {
        RewardAdManager.showRewardVideoAd(activity, param, onReward)
        // Watching to the end moves the main looper's clock on 5 s before "关闭" is pressed; a skip
        // presses "跳过" at once, in the window added last.
        if (watchToEnd) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        find(topWindow(), if (watchToEnd) "关闭" else "跳过").performClick()
    }

    private fun find(view: View, text: String): View {
        if (view is TextView && view.text == text) return view
        // Depth-first in child order: runCatching drops a child's NoSuchElementException and tries
        // the next child, so the first match wins and only an exhausted search throws.
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return find(view.getChildAt(i), text) }
        throw NoSuchElementException(text)
    }

    @Test
    fun watchedVideoResumesTheWithdrawThroughItsEvent() {
        play(RewardVideoParam(5000, 999), watchToEnd = true)
        val event = events.filterIsInstance<RewardCallbackEvent>().single()
        assertEquals(5000, event.type)
        assertEquals(999, event.position)
    }

    @Test
    fun dispatchFollowsTypeAndPosition() {
        // skipped: no reward, only the skip event
        play(RewardVideoParam(5000, 999), watchToEnd = false)
        assertEquals(listOf(999), events.filterIsInstance<AdSkipEvent>().map { it.position })
        assertTrue(events.none { it is RewardCallbackEvent })
        // 24002: the chat group page hears its own finish event
        play(RewardVideoParam(24002, 10002, "take_red", pageHashCode = 4321), watchToEnd = true)
        val finish = events.filterIsInstance<ChatGroupFinishEvent>().single()
        // The pageHashCode 4321 comes back as the event's id and the position 10002 as its code.
        assertEquals(listOf(4321, 24002, 10002), listOf(finish.id, finish.type, finish.code()))
        assertEquals("take_red", finish.msg())
        // 2000: the gold comes from the server, no event
        val server = AppServer.startFor(activity)
        try {
            val rewarded = mutableListOf<Int>()
            val before = events.size
            play(RewardVideoParam(2000, 7, "video_task"), watchToEnd = true) { rewarded.add(it) }
            waitUntil { rewarded.isNotEmpty() }
            assertEquals(listOf(7), rewarded)
            assertEquals(1, server.state.videoCount)
            // Same count as before: type 2000 posts no EventBus event.
            assertEquals(before, events.size)
        } finally {
            server.stop()
        }
    }
}
