/*
 * Sends two event reports through RequestSender and checks that the server started for the
 * application records exactly these two, each path with its type parameter, in any order.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class RequestSenderTest {
    private val server = AppServer.startFor(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = server.stop()

    @Test
    fun eventReportsReachTheServer() {
        RequestSender.requestByType("Widgets_start")
        RequestSender.requestByStatus(1)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls real time in 20 ms steps, for up to 10 s, until two events have arrived.
        while (server.state.events.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(
            setOf("Users/androidEventRecord" to "Widgets_start", "Users/zmzjStatusUpdate" to "1"),
            server.state.events.map { it.path to it.params["type"] }.toSet()
        )
    }
}
