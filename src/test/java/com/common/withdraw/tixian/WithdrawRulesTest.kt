/*
 * Drives WithdrawBaseViewModel against a local AppServer. Each test sets the server state before
 * the steps and checks it afterwards. Every test starts a fresh server with a balance of 25.00.
 * Requests complete asynchronously, so each step waits on the view model's LiveData before going
 * on.
 */
package com.common.withdraw.tixian

import com.garrilix.common.bean.walk.WithdrawResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.garrilix.common.app.AppConstants
import server.AppServer
import java.math.BigDecimal
import unnamed.waitUntil
import unnamed.setUpNetwork

/**
 * The withdraw steps against the server stand-in: bind prompt, video owed, big-withdraw check and
 * the submit that lowers the balance.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer
    /**
     * JUnit creates a new instance per test, so no LiveData value carries over between tests.
     */
    private val vm = WithdrawBaseViewModel()

    @Before
    fun start() {
        server = AppServer.startFor(app)
        AppConstants.appContext = app
        setUpNetwork(app)
        server.state.money = BigDecimal("25.00")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun unboundChannelAsksToBindThenTheWithdrawalGoesOn() {
        // Channel 2 is never added to the server's boundPay. The view model therefore asks for
        // binding, and payBindEvent carries 2.
        vm.startNormalWithdraw(WithdrawInfoBean(money = 1f, txType = 2))
        waitUntil { vm.payBindEvent.value != null }
        assertEquals(2, vm.payBindEvent.value)

        vm.onBindSuccess()
        waitUntil { vm.withdrawResult.value == true }
        vm.doWithdraw()
        waitUntil { vm.withdrawSuccess.value != null }
        // 25.00 minus the 1f withdrawn leaves 24.00, and exactly one withdrawal is recorded.
        assertEquals(BigDecimal("24.00"), server.state.money)
        assertEquals(2, (vm.withdrawResultData.value as WithdrawResult).payType)
        assertEquals(1, server.state.withdraws.size)
    }

    @Test
    fun owedVideoComesFirstAndTheResumedStepPasses() {
        // Binding channel 1 avoids the bind prompt. tx_need_video set to 1 puts a reward video
        // before the withdrawal check.
        server.state.boundPay += 1
        server.state.config["tx_need_video"] = 1
        vm.startNormalWithdraw(WithdrawInfoBean(money = 1f, txType = 1))
        waitUntil { vm.rewardAdRequest.value == true }
        assertEquals(null, vm.withdrawResult.value)

        // What the reward video's event does: the same step again.
        vm.startNormalWithdraw(vm.getWithdrawInfo())
        waitUntil { vm.withdrawResult.value == true }
    }

    @Test
    fun bigWithdrawalIsCheckedAndRefusedUntilVerified() {
        server.state.boundPay += 1
        // With channel 1 bound, 20f out of 25.00 would leave 5.00. confirmWithdraw refuses with a
        // toast while verifyDialogShown is false, and the balance stays at 25.00.
        vm.startBigWithdraw(WithdrawInfoBean(money = 20f, txType = 1, isBig = true))
        waitUntil { vm.bigCheckResult.value == true }

        vm.confirmWithdraw()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先完成大额提现验证", ShadowToast.getTextOfLatestToast())
        assertEquals(BigDecimal("25.00"), server.state.money)

        vm.verifyDialogShown = true
        vm.confirmWithdraw()
        waitUntil { vm.withdrawSuccess.value != null }
        assertEquals(BigDecimal("5.00"), server.state.money)
        // The result carries the big-withdrawal flag.
        assertTrue((vm.withdrawResultData.value as WithdrawResult).isIs_big)
    }
}
