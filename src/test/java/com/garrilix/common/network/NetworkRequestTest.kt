/*
 * Checks NetworkRequest end to end against a local AppServer in three cases. A settings fetch
 * returns a parsed bean. A server error reaches the failure callback as its message. A request
 * cancelled together with its view model's scope reports nothing. Each callback sets a local
 * variable, and the test polls that variable with waitUntil.
 */
package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.UserSettingModel
import com.garrilix.common.network.mvvm.RequestCallback
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer
import unnamed.waitUntil
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkRequestTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A bare ViewModel whose viewModelScope the second test cancels.
     */
    private val viewModel = object : ViewModel() {}
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.startFor(app)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun fetchUserSettingReachesServerAndReturnsBean() {
        // Normal requests encrypted: the stand-in opens the envelope with the settings' keys.
        setUpNetwork(app, "3")
        var result: UserSettingModel.Result? = null
        NetworkRequest.request(viewModel).fetchUserSetting(RequestCallback { result = it })
        waitUntil { result != null }
        // The about entry with id 5 must point at this server's port, which shows the url came
        // from this server's response.
        assertTrue(result!!.aboutList!!.any { it.id == 5 && it.url!!.startsWith("http://127.0.0.1:${server.port}/") })
    }

    @Test
    fun serverErrorComesBackAsFailure() {
        setUpNetwork(app)
        var failed: String? = null
        NetworkRequest.request(viewModel).fetch<Any>(NetworkRequest.WITHDRAW, mapOf("money" to "1"), Any::class.java,
            RequestManagerFailKT({ throw AssertionError("success") }, { failed = it }))
        waitUntil { failed != null }
        // The failure callback receives the server's message text. The success lambda throws, so
        // any success fails the test.
        assertEquals("余额不足", failed)

        // a request whose view model goes away is cancelled, which is no failure
        failed = null
        NetworkRequest.request(viewModel).fetch<Any>(NetworkRequest.WITHDRAW, mapOf("money" to "1"), Any::class.java,
            RequestManagerFailKT({ throw AssertionError("success") }, { failed = it }))
        viewModel.viewModelScope.cancel()
        // Waiting for the job to complete lets any pending failure callback run before the null
        // check.
        waitUntil { viewModel.viewModelScope.coroutineContext.job.isCompleted }
        assertEquals(null, failed)
    }
}
