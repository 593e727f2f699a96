package unnamed

import android.content.Context
import android.os.Looper
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A phone always has an ANDROID_ID; Robolectric's settings start without one. */
fun giveAndroidId(context: Context) = Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")

/** ClickThrottle's click times outlive a test while Robolectric's clock starts again: each test starts with none. */
fun forgetClicks() = (ClickThrottle::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/**
 * Runs the main looper, moving its clock on by [step] each round, until [done]: answers from the
 * server stand-in come from other threads. Up to 40 s of real time, for a loaded machine.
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
