/*
 * Checks that ClickThrottle keeps a separate window per key, moving time forward by idling the
 * main looper.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {
    @Test
    fun firstClickPassesAndARepeatInsideTheIntervalIsDropped() {
        assertTrue(ClickThrottle.isAllowed("test_send", 800))
        // 500 ms is inside the 800 ms window, so the repeat is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(ClickThrottle.isAllowed("test_send", 800))
        // another key has its own window
        assertTrue(ClickThrottle.isAllowed("test_jump", 800))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // By now 1300 ms have passed since the first allowed call, beyond its 800 ms window.
        assertTrue(ClickThrottle.isAllowed("test_send", 800))
    }
}
