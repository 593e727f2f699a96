package unnamed

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by [step] each round, until [done]: answers from the
 * server stand-in come from other threads. Up to 40 s of real time, room for a request that stalls
 * until the client's 15 s read timeout and its retry.
 */
fun waitUntil(step: Duration = Duration.ZERO, what: () -> String = { "never happened" }, done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(40).toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError(what())
}
