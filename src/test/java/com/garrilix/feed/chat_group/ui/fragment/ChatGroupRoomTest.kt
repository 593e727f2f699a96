/*
 * Robolectric tests of the chat group room, opened the way the home list opens it: through
 * ChatGroupLauncher, then a BaseReplaceFragmentActivity built from the intent the launcher
 * started. A local AppServer supplies groups, envelopes, balance and config. Tests change that
 * state before opening the room to choose a case. items reads the message list's adapter. Taps,
 * dialogs and result pages are driven through shadows and the main looper.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBinding
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivityTest.CallerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import unnamed.ChatGroupLauncher
import unnamed.TextResources
import unnamed.topWindow
import unnamed.waitUntil
import java.math.BigDecimal
import java.time.Duration
import unnamed.forgetClicks
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class ChatGroupRoomTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer
    private lateinit var room: ActivityController<BaseReplaceFragmentActivity>
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * These getters read room.get() on every use, so after recreate they see the new activity's
     * views.
     */
    private val list get() = room.get().findViewById<RecyclerView>(R.id.rv_message_list)
    private val items get() = (list.adapter as MultiTypeAdapter).items
    /**
     * The second group's messages in server state, at index 1. The paging and send tests count
     * against it.
     */
    private val group2 get() = server.state.groups[1].messages

    @Before
    fun start() {
        server = AppServer.startFor(app)
        setUpNetwork(app)
        forgetClicks()
    }

    @After
    fun stop() = server.stop()

    /**
     * The failure text gives the number of items shown and of group 2 messages at the server. This
     * tells whether the client missed a message or the server never had it.
     */
    private fun waitFor(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) =
        waitUntil(step, { "no $what: ${items.size} shown, ${group2.size} in group 2 at the server" }, done)

    /** As the home list opens a group: through the launcher, then the host activity it starts. */
    private fun open(type: Int, name: String) {
        // A fresh CallerActivity supplies both the context and the launcher passed to
        // openChatGroup.
        val caller = Robolectric.buildActivity(CallerActivity::class.java).setup().get()
        ChatGroupLauncher.openChatGroup(caller, type, name, caller.launcher)
        // On a phone the first page lands after the window is attached; setup() runs the looper between
        // resume and visible, so the stand-in holds its answers until the room shows (else no timer starts).
        room = synchronized(server.state) {
            // Uses the intent recorded on the caller's shadow, so the room gets the same extras
            // the launcher put in.
            Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup()
        }
        waitFor("first page") { items.isNotEmpty() }
    }

    /**
     * Collects the text of every TextView, depth first through nested ViewGroups in child order.
     * Other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given string, or
     * null if there is none.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * Clicks the lottie view of the envelope row at that adapter position. The row must already be
     * laid out; otherwise the holder is null and the cast or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tap(envelope: Int) =
        (list.findViewHolderForAdapterPosition(envelope) as BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>).binding!!.lottie.performClick()

    /**
     * Texts in the latest dialog's whole window.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)
    private fun text(id: Int) = room.get().findViewById<TextView>(id).text.toString()

    private fun nextTimerMessage(count: Int) {
        // A timer restarted by a late or empty answer fires too: the clock moves on while waiting.
        waitFor("timed message", step = Duration.ofMillis(100)) { items.size >= count }
    }

    @Test
    fun openingShowsTitleKnownMessagesBalanceAndProgressAndKeepsTheArgumentsOnRecreation() {
        open(2, "福利红包群")
        val runOut = app.getString(R.string.chat_group_tip_red_run_out, TextResources.getText16())
        // A fresh room must not show the run-out toast. It should appear only after every envelope
        // is taken, further below.
        assertNotEquals(runOut, ShadowToast.getTextOfLatestToast())
        assertEquals("福利红包群(102)", text(R.id.tv_title))
        // The first page holds one text message followed by one envelope, in that order.
        assertEquals(listOf(MessageLeftTextBean::class.java, MessageLeftRedEnvelopeBean::class.java), items.map { it!!.javaClass })
        assertEquals("0.00", text(R.id.tv_money))
        assertEquals("0/3", text(R.id.tv_watch_count_max))

        // every envelope of the day taken: the page says they have run out
        server.state.reds.values.forEach { it.taken = true }
        // All envelopes taken, with red_total equal to their count, is the run-out case.
        server.state.config["red_total"] = server.state.reds.size
        // The room must keep its type and name across recreation: the title and list come back
        // without going through the launcher again.
        room.recreate()
        waitFor("page after recreation") { items.isNotEmpty() && text(R.id.tv_title) == "福利红包群(102)" }
        assertEquals(runOut, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timedMessagesArriveAndPullingLoadsOlderOnesOnTop() {
        // Twelve messages are sent to group 2 before opening. That is more history than the first
        // page, which shows 10 items.
        repeat(12) { server.state.handle("Group/send", mapOf("type" to "2", "text" to "旧消息$it")) }
        open(2, "福利红包群")
        assertEquals(10, items.size)

        // The 11th item arrives from the room's timer, not from the history.
        nextTimerMessage(11)
        assertTrue(items.last() is MessageLeftTextBean)

        // The listener is read from the private mListener field and called directly. This is the
        // same call that a pull gesture triggers.
        val refresh = room.get().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("older page") { items.size > 11 }
        // Older pages go on top, so the first item becomes the group's welcome message.
        assertEquals("欢迎来到福利红包群", (items.first() as MessageLeftTextBean).msg)
        assertEquals(group2.size, items.size) // no message twice
    }

    @Test
    fun sentTextShowsOnTheRightAndReachesTheGroup() {
        open(2, "福利红包群")
        // The parent of the send text is the input bar, which opens the input dialog when clicked.
        val bar = room.get().findViewById<View>(R.id.tv_send).parent as View
        bar.performClick()
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("大家好")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        looper.idle()

        // The right-hand bubble is added locally at once. The copy at the server is polled for
        // because the send is asynchronous.
        assertEquals("大家好", (items.last() as MessageRightTextBean).msg)
        waitFor("message at the server") { group2.last()["content"] == "大家好" }
        // closed with back, the input bar opens it again
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(dialog.isShowing)
        // The same dialog instance is shown again.
        bar.performClick()
        looper.idle()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun videoEnvelopeGoesThroughTransitionAndResultPageThenTheBalanceRises() {
        server.state.config["cpad_switch_reward_run_view"] = 1
        open(1, "新人红包群")
        val red = items.indexOfFirst { it is MessageLeftRedEnvelopeBean }
        tap(red)
        looper.idleFor(Duration.ofSeconds(1)) // the transition dialog's guoduye_time

        waitFor("result page") { shadowOf(room.get()).peekNextStartedActivityForResult() != null }
        val started = shadowOf(room.get()).nextStartedActivityForResult
        // The result page is built from the started intent, and its back button sets the result.
        // receiveResult then hands that result to the room, as the activity-result callback would.
        val result = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started.intent).setup().get()
        result.findViewById<View>(R.id.tv_back).performClick()
        shadowOf(room.get()).receiveResult(started.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        looper.idle()

        // The amount comes back as a string extra and must be positive. The dialog, the balance
        // text and the envelope's hb_status of 2 must all match it.
        val money = BigDecimal(shadowOf(result).resultIntent.getStringExtra("chat_group_get_money"))
        assertTrue(money.signum() > 0)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("+${money.toPlainString()}元"))
        assertEquals(money.toPlainString(), text(R.id.tv_money))
        assertEquals(2, (items[red] as MessageLeftRedEnvelopeBean).hb_status)
        // closing it after the result page counts toward the room's interstitial (every return here)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close).performClick()
        assertTrue(find(topWindow(), "广告 插屏 10015") != null)
    }

    @Test
    fun plainEnvelopeArrivesWithTheBalanceAfterIt() {
        open(2, "福利红包群")
        tap(items.indexOfFirst { it is MessageLeftRedEnvelopeBean })
        looper.idleFor(Duration.ofSeconds(1)) // the transition dialog's guoduye_time
        // The arrived dialog is recognised by a text starting with +. It must also show the
        // server's balance.
        waitFor("arrived dialog") { dialogTexts().any { it.startsWith("+") } }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("当前余额：${server.state.money}元"))
    }

    @Test
    fun theNewerEnvelopeIsCheckedFirstTakenWhileFreshAndLaterReadsExpired() {
        open(1, "新人红包群")
        // hb_type 4 picks out the newer envelope in group 1.
        val newer = items.indexOfFirst { (it as? MessageLeftRedEnvelopeBean)?.hb_type == 4 }
        tap(newer)
        waitFor("result page") { shadowOf(room.get()).peekNextStartedActivityForResult() != null }
        // Taking it while fresh sets hb_status to 2 and starts the result page.
        assertEquals(2, (items[newer] as MessageLeftRedEnvelopeBean).hb_status)

        // After a second the room is opened again. Tapping the same envelope now turns it to
        // hb_status 3, and its row shows 已过期.
        looper.idleFor(Duration.ofSeconds(1))
        open(1, "新人红包群")
        tap(newer)
        waitFor("expiry") { (items[newer] as MessageLeftRedEnvelopeBean).hb_status == 3 }
        assertTrue(texts(list.findViewHolderForAdapterPosition(newer)!!.itemView).contains("已过期"))
    }

    @Test
    fun withdrawWithNoMoneyOffersTheZeroDialogAndLotteryTellsTheVideosLeft() {
        open(2, "福利红包群")
        room.get().findViewById<View>(R.id.tv_withdraw).performClick()
        looper.idle()
        val zero = ShadowDialog.getLatestDialog()
        assertTrue(zero.isShowing)

        room.get().findViewById<View>(R.id.tv_lottery).performClick()
        looper.idle()
        // The lottery tap brings up a different dialog, and one of its texts contains 3.
        assertTrue(ShadowDialog.getLatestDialog() !== zero)
        assertTrue(dialogTexts().toString(), dialogTexts().any { "3" in it })
    }

    @Test
    fun withTheVideosWatchedTheLotteryDrawsOneCellAndClosingItsResultEndsIt() {
        // With three videos watched at the server, the lottery tap adds NineLotteryFragment.
        server.state.videoCount = 3
        open(2, "福利红包群")
        room.get().findViewById<View>(R.id.tv_lottery).performClick()
        looper.idle()
        val lottery = room.get().supportFragmentManager.findFragmentByTag("NineLotteryFragment")!!
        lottery.requireView().findViewById<View>(R.id.tv_start).performClick()
        looper.idle()
        val grid = lottery.requireView().findViewById<RecyclerView>(R.id.rv_grid)
        // Exactly one grid cell shows its flag after a draw.
        assertEquals(1, (0 until grid.childCount).count { grid.getChildAt(it).findViewById<View>(R.id.flag_iv).visibility == View.VISIBLE })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_iv).performClick()
        looper.idle()
        assertEquals(null, room.get().supportFragmentManager.findFragmentByTag("NineLotteryFragment"))
    }

    @Test
    fun everyThirdTimedMessageBringsAFeedAdRowThatCollapsesWhenItsAdCloses() {
        // With this switch on, the first entry shows an interstitial, and timed messages bring ad
        // rows.
        server.state.config["cpad_switch_mrscjrhbqym"] = 1
        open(2, "福利红包群")
        assertTrue(find(topWindow(), "广告 插屏 10014") != null) // the first entry of the day
        waitFor("ad row", step = Duration.ofMillis(100)) { items.any { it is MessageLeftADBean } }
        val ad = items.indexOfFirst { it is MessageLeftADBean }
        // Scrolled into view and laid out so that the row's view holder exists.
        list.scrollToPosition(ad)
        looper.idle()
        val row = list.findViewHolderForAdapterPosition(ad)!!.itemView
        find(row, "关闭")!!.performClick()
        // Closing hides the row and sets hideAD on its bean.
        assertEquals(View.GONE, row.visibility)
        assertEquals(true, (items[ad] as MessageLeftADBean).hideAD)
    }

    @Test
    fun speedGroupFetchesTheNextEnvelopeWhenTheCountdownEnds() {
        open(3, "闲聊群")
        // Group type 3 opens with a last envelope whose expire is 15.
        assertEquals(15, (items.last() as MessageLeftRedEnvelopeBean).expire)
        // The countdown runs on a background dispatcher: 15 s of real time.
        waitFor("next envelope") { items.size == 3 }
        assertTrue(items.last() is MessageLeftRedEnvelopeBean)
        // The server now holds three messages for the third group, matching the three items shown.
        assertEquals(3, server.state.groups[2].messages.size)
        room.pause().stop().destroy() // ends the next countdown
    }

    @Test
    fun connectivityBackRestartsMessagesAndBackClosesTheRoom() {
        open(2, "福利红包群")
        // The broadcast goes to the application. The room must react by restarting its messages,
        // which shows as a third item arriving.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        nextTimerMessage(3)

        room.get().findViewById<View>(R.id.iv_back).performClick()
        assertTrue(room.get().isFinishing)
    }
}
