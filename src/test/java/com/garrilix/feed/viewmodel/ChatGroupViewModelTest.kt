/*
 * Drives the chat-group view model against an AppServer started fresh for each test. It loads a
 * group page and checks the starting balance and an envelope entry. It then takes that envelope
 * and checks that the refreshed balance equals the amount won.
 */
package com.garrilix.feed.viewmodel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer
import java.math.BigDecimal
import unnamed.waitUntil
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class ChatGroupViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.startFor(app)
        setUpNetwork(app)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun openingAGroupShowsItsMessagesAndTakingTheEnvelopeRaisesTheBalance() {
        val vm = ChatGroupViewModel()
        vm.fetchGroupMessage("1", "2", 1)
        // The load is asynchronous, so the test polls until the page LiveData carries data before
        // unwrapping it with non-null assertions.
        waitUntil { vm.pageLiveData.value?.data != null }
        val page = vm.pageLiveData.value!!.data!!
        assertEquals(1, page.pageActionType)
        assertEquals("0.00", page.user_money)
        val red = page.list!!.first { it.type == 1 }
        assertEquals(2, red.hb_type)

        vm.takeRed(red.hongbao_id!!, "2")
        waitUntil { vm.refreshLiveData.value != null }
        val money = BigDecimal(vm.resultLiveData.value!!.hongbao_money)
        assertTrue(money.signum() > 0)
        // BigDecimal equality also compares scale, so "1.50" and "1.5" would not match; the
        // refreshed balance must carry the same decimals as the won amount.
        assertEquals(money, BigDecimal(vm.refreshLiveData.value!!.user_money))
        assertEquals(1, vm.refreshLiveData.value!!.hb_tx_task!!.lq_num)
    }
}
