/*
 * Drives the withdraw entry and the withdraw page end to end under Robolectric, against a local
 * AppServer whose state each test seeds beforehand and checks afterwards. Every test reaches the
 * page through go or openPage. These call WithdrawEntryHelper.goWithdraw with the Host activity
 * and its empty fragment, and record each result code the helper passes back. The page is looked
 * up through FeedWithdrawFragment.getInstance, so an amount picked in one test is still picked at
 * the start of the next. Dialogs are found by the type of their content view, each click first
 * lets the main looper run for a second, and asynchronous loads are awaited with waitUntil. start
 * must run in its written order, and stop undoes it in reverse.
 */
package com.garrilix.feed.helper

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.feed.R
import com.garrilix.feed.databinding.FragmentWithdrawFeedBinding
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog
import com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog
import com.garrilix.feed.ui.dialog.LoginNotEnoughDialog
import com.garrilix.feed.ui.dialog.WithdrawRedResultDialog
import com.garrilix.feed.ui.dialog.WithdrawTaskDialog
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.garrilix.feed.ui.fragment.FeedWithdrawFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import unnamed.AppConfigStore
import java.math.BigDecimal
import java.time.Duration
import com.common.withdraw.R as WR
import com.weldeza.home.R as AppR
import unnamed.waitUntil
import unnamed.forgetClicks
import unnamed.setUpNetwork
import unnamed.topWindow

/** The withdraw flow as the user starts it: the entry, the withdraw page, its rules and result dialogs. */
@RunWith(RobolectricTestRunner::class)
class WithdrawFlowTest {
    /**
     * Gives goWithdraw an activity and a fragment to work from. home is added with commitNow, so
     * it is already attached when a test calls the helper. The theme is set before super.onCreate
     * so that themed views inflate.
     */
    class Host : AppCompatActivity() {
        val home = Fragment()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppR.style.AppTheme)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer
    /**
     * Built once per test instance: start moves it up through setup and stop takes it down. host
     * is only usable between those two calls.
     */
    private val controller = Robolectric.buildActivity(Host::class.java)
    private val host get() = controller.get()
    /**
     * Result codes from the helper's callback, in arrival order. Tests compare the whole list, so
     * an extra or repeated callback makes them fail.
     */
    private val codes = mutableListOf<Int>()
    private val refreshes = mutableListOf<RefreshEvent>()
    /**
     * Read again on every access instead of being kept, so it always names whichever instance
     * getInstance currently returns.
     */
    private val page get() = FeedWithdrawFragment.getInstance()

    /**
     * Collects RefreshEvents only while this object is registered, that is between the end of
     * start and the start of stop.
     */
    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        refreshes += event
    }

    @Before
    fun start() {
        // Started first and stopped last, so the server is up for every request made while the
        // activity lives.
        server = AppServer.startFor(app)
        AppConstants.appContext = app
        setUpNetwork(app)
        TTAdSdk.init(app, TTAdConfig.Builder().appId("5001").build())
        // A fresh config object per test keeps edits such as guoduye_time from carrying into later
        // tests.
        AppConfigStore.appConfig = AppConfigBean()
        forgetClicks()
        controller.setup()
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Advances the paused main looper's clock by the given seconds, one by default, and runs every
     * task that falls due in that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Looks only at dialogs still showing and matches the first child of their content view
     * against T. The last match wins, so the newest dialog of that type is returned, and null
     * comes back when none is showing.
     */
    private inline fun <reified T : View> popup(): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? T }.lastOrNull()

    /**
     * The one-second idle first lets pending delays run out. The plain idle afterwards runs what
     * the click posted without moving the clock.
     */
    private fun click(view: View) {
        idle()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * need and done feed the ad-plan dialog's progress, and group defaults to -1. Every code the
     * callback receives is appended to codes.
     */
    private fun go(cash: Double, need: Int = 0, done: Int = 0, group: Int = -1) {
        WithdrawEntryHelper.instance.goWithdraw(host, host.home, cash, need, done, group, "福利红包群") { codes += it }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openPage(): FragmentWithdrawFeedBinding {
        // Passing the server's own balance makes the entry check the same amount the page will
        // then load.
        go(server.state.money.toDouble())
        waitUntil { page.mViewModel.pageData.value != null }
        return page.mDatabind
    }

    /** Plays the stand-in video, which shows in the topmost window above the page, to its end and closes it. */
    private fun watchVideo() {
        // Six seconds of looper time let the video run to its end, so its close control is
        // present.
        idle(6)
        // A breadth-first walk: each level holds the children of the previous level's view groups,
        // and the walk stops at the first empty level. The flattened sequence is then scanned for
        // the TextView labelled 关闭, and first throws if there is none.
        val close = generateSequence(listOf(topWindow())) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().first { it is TextView && it.text == "关闭" }
        // Checking isShown makes sure the control is actually visible and not just present in the
        // tree.
        assertTrue(close.isShown)
        click(close)
    }

    @Test
    fun entryAsksForBalanceOrAdsBeforeThePage() {
        // With no balance, the zero-amount dialog shows. Confirming it only closes it and returns
        // no code.
        go(0.0)
        click(popup<ZeroRedPaperDialog>()!!.findViewById(R.id.ivConfirm))
        assertNull(popup<ZeroRedPaperDialog>())
        assertTrue(codes.isEmpty())

        // With 1 of 3 ads done, the plan dialog's bar reads 33. Confirming returns code 1 and
        // starts BaseReplaceFragmentActivity.
        go(1.0, need = 3, done = 1, group = 2)
        val plan = popup<ADPlanRedPaperDialog>()!!
        assertEquals(33, plan.findViewById<ProgressBar>(R.id.progressBar).progress)
        click(plan.findViewById(R.id.ivConfirm))
        assertEquals(listOf(1), codes)
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // closed with the back key here, the page still opens from a room
        server.state.money = BigDecimal("1.00")
        openPage()
        page.requireDialog().onBackPressed()
        // A second Host stands for another caller. The asserts below require the page's dialog to
        // show again under that activity's fragment manager.
        val room = Robolectric.buildActivity(Host::class.java).setup().get()
        WithdrawEntryHelper.instance.goWithdraw(room, room.home, 1.0, 0, 0, 2, "福利红包群") { codes += it }
        idle()
        assertTrue(page.requireDialog().isShowing)
        assertSame(room.supportFragmentManager, page.parentFragmentManager)
    }

    @Test
    fun pageWithdrawsThePickedAmountOverTheChosenTab() {
        server.state.money = BigDecimal("25.00")
        // Adds 2 to boundPay. The withdrawal below is then expected to carry payType 2, the coin
        // tab picked next.
        server.state.boundPay += 2
        val b = openPage()
        assertEquals("25.00", b.moneyTv.text.toString())
        // Five amounts are offered for a 25.00 balance under the server's default config.
        assertEquals(5, b.recycler.adapter!!.itemCount)
        click(b.payTypeLayout.coinTabBg)
        assertTrue(b.payTypeLayout.coinTabTv.isSelected)
        assertFalse(b.payTypeLayout.cashTabTv.isSelected)
        // Row 1 is the 1.00 amount: the balance goes from 25.00 to 24.00 below.
        click(b.recycler.findViewHolderForAdapterPosition(1)!!.itemView)

        click(b.shapeWithdrawView)
        waitUntil { popup<MakePaymentDialog>() != null }
        assertEquals(BigDecimal("24.00"), server.state.money)
        assertEquals(2, server.state.withdraws.single()["payType"])

        click(b.ruleTv)
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/rules"))
        click(b.backIv)
        // Leaving by the back icon reports code 2, detaches the page and posts at least one
        // RefreshEvent.
        assertEquals(listOf(2), codes)
        assertFalse(page.isAdded)
        assertTrue(refreshes.isNotEmpty())
    }

    @Test
    fun aReloadWithFewerAmountsLeavesTheWithdrawButtonHarmless() {
        server.state.money = BigDecimal("25.00")
        val b = openPage()
        // Row 3 is picked, then a reload leaves only two amounts. The picked index no longer
        // exists, and withdrawing must send no request.
        click(b.recycler.findViewHolderForAdapterPosition(3)!!.itemView)
        server.state.config["withdraw_amounts"] = listOf("0.3", "1")
        page.mViewModel.loadData()
        waitUntil { page.mViewModel.pageData.value?.withdrawList?.size == 2 }
        click(b.shapeWithdrawView)
        assertTrue(server.state.withdraws.isEmpty())
        click(b.recycler.findViewHolderForAdapterPosition(0)!!.itemView) // the shared page starts the next test on the first
    }

    @Test
    fun allWithdrawWaitsForLoginDaysThenPaysTheWholeBalance() {
        server.state.money = BigDecimal("5.00")
        server.state.boundPay += 1
        val b = openPage()
        // With one login day, the all-withdraw button only shows the not-enough dialog with that
        // count.
        click(b.allWithdrawTv)
        val notEnough = popup<LoginNotEnoughDialog>()!!
        assertEquals("当前登录天数:1", notEnough.findViewById<TextView>(R.id.tv_login_days).text.toString())
        click(notEnough.findViewById(R.id.confirmButton))

        // Three login days make the server report alltx status 1, which the wait below checks
        // before the button is tried again.
        server.state.loginDays = 3
        page.mViewModel.loadData()
        waitUntil { page.mViewModel.pageData.value?.alltx?.status == 1 }
        click(b.allWithdrawTv)
        val ratio = popup<ConfirmWithdrawMoneyDialog>()!!.findViewById<TextView>(R.id.ratioText).text.toString()
        // The ratio text must quote both tx_level and tx_ratio as the server config holds them.
        // The message argument prints the text on failure.
        assertTrue(ratio, ratio.contains("等级为${server.state.config["tx_level"]},") && ratio.endsWith("比例为${server.state.config["tx_ratio"]}%"))
        click(popup<ConfirmWithdrawMoneyDialog>()!!.findViewById(R.id.confirmButton))
        waitUntil { popup<AllWithdrawSuccessDialog>() != null }
        // The whole 5.00 goes out as one withdrawal of type hbq_all_tx, leaving 0.00.
        assertEquals(BigDecimal("0.00"), server.state.money)
        assertEquals("hbq_all_tx", server.state.withdraws.single()["type"])

        // The service button opens the records page and sends a Users/feedback event. After that,
        // the all-withdraw group is hidden.
        click(popup<AllWithdrawSuccessDialog>()!!.findViewById(R.id.serviceButton))
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/records"))
        waitUntil { server.state.events.any { it.path == "Users/feedback" } }
        assertEquals(View.GONE, b.allWithdrawGroup.visibility)
    }

    @Test
    fun owedVideoPlaysThenTheWithdrawalGoesOn() {
        server.state.money = BigDecimal("25.00")
        server.state.boundPay += 1
        // tx_need_video set to 1 makes the first withdraw ask for a reward ad, so no withdrawal is
        // recorded yet.
        server.state.config["tx_need_video"] = 1
        val b = openPage()
        click(b.shapeWithdrawView)
        waitUntil { page.mViewModel.rewardAdRequest.value == true }
        assertTrue(server.state.withdraws.isEmpty())

        watchVideo()
        waitUntil { popup<MakePaymentDialog>() != null }
        // After the video, the default first amount of 0.30 goes through: 25.00 becomes 24.70.
        assertEquals(BigDecimal("24.70"), server.state.money)
    }

    @Test
    fun bigWithdrawalWantsItsVideosThenVerifyAndThePhonePermission() {
        server.state.money = BigDecimal("25.00")
        server.state.boundPay += 1
        val b = openPage()
        // On the cash tab, row 3 is the 20.00 amount, which opens the video-task dialog at 0 of 3
        // instead of paying.
        click(b.payTypeLayout.cashTabBg)
        click(b.recycler.findViewHolderForAdapterPosition(3)!!.itemView)
        click(b.shapeWithdrawView)
        val task = popup<WithdrawTaskDialog>()!!
        // Progress is split over two views, the count done and the rest, so their texts are joined
        // before comparing.
        assertEquals("0/3", task.findViewById<TextView>(R.id.progressTv).text.toString() + task.findViewById<TextView>(R.id.progressCountTv).text)
        waitUntil { task.findViewById<TextView>(R.id.countDownTv).text.isNotEmpty() }
        // The video is opened only once the countdown text has appeared.
        click(task.findViewById(R.id.openIv))
        watchVideo()
        waitUntil { popup<WithdrawTaskDialog>() != null }
        assertEquals("1", popup<WithdrawTaskDialog>()!!.findViewById<TextView>(R.id.progressTv).text.toString())
        click(popup<WithdrawTaskDialog>()!!.findViewById(R.id.closeIv))

        // With the server counting three videos, the reload shows dayVideo 3 on row 3, and
        // withdrawing now leads to the verify dialog.
        server.state.videoCount = 3
        page.mViewModel.loadData()
        waitUntil { page.mViewModel.pageData.value?.withdrawList?.get(3)?.dayVideo == 3 }
        click(b.shapeWithdrawView)
        waitUntil { ShadowDialog.getLatestDialog() is CommonDialog }
        click(ShadowDialog.getLatestDialog().findViewById(WR.id.verify_btn))
        // Robolectric does not answer permission requests. The test grants READ_PHONE_STATE and
        // passes the result to the activity itself.
        val ask = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), ask.requestedPermissions.toList())
        shadowOf(host).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        host.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { popup<MakePaymentDialog>() != null }
        assertEquals(20.0, server.state.withdraws.single()["money"])

        // Tapping the payment dialog's button marks the big withdrawal on the server and opens
        // WebViewActivity.
        click(popup<MakePaymentDialog>()!!.findViewById(R.id.openIv))
        waitUntil { server.state.bigMarked }
        assertEquals(WebViewActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun shortBalanceOffersACoinAdThenAToastOnceTheyAreUsedUp() {
        server.state.money = BigDecimal("0.10")
        // A guoduye_time of 1 makes the transition dialog show first, and idle(2) lets it pass
        // before the video.
        AppConfigStore.appConfig.guoduye_time = "1"
        val b = openPage()
        // A 0.10 balance is below every amount, so withdrawing offers a coin ad instead of paying.
        click(b.shapeWithdrawView)
        assertNotNull(popup<ADTransitionDialog>())
        idle(2)
        watchVideo()
        waitUntil { popup<WithdrawRedResultDialog>() != null }
        val red = popup<WithdrawRedResultDialog>()!!
        val amount = red.findViewById<TextView>(R.id.moneyTv).text.toString()
        click(red.findViewById(R.id.closeIv))
        assertEquals(View.VISIBLE, b.redAnimLayout.root.visibility)
        // Closing the result dialog plays the red-packet animation with the same amount, prefixed
        // by a plus sign.
        assertEquals("+$amount", b.redAnimLayout.redAmountTv.text.toString())

        server.state.money = BigDecimal("0.10")
        // Three recorded withdrawals bring kszq_remain_num to 0, which the wait below checks.
        repeat(3) { server.state.withdraws += emptyMap<String, Any?>() }
        page.mViewModel.loadData()
        waitUntil { page.mViewModel.pageData.value?.kszq_remain_num == 0 }
        click(b.shapeWithdrawView)
        // Once the ads are used up, withdrawing shows only a toast, and codes ends up holding 2.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(2), codes)
    }
}
