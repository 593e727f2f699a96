package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManagerGlobal
import com.garrilix.lib_jlnet.NetConfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A phone always has an ANDROID_ID; Robolectric's settings start without one. */
fun giveAndroidId(context: Context) = Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")

/** The phone's id, then the network as the app sets it up, with [encryptTypes] for the paths sent encrypted (none by default). */
fun setUpNetwork(app: Application, encryptTypes: String = "") {
    giveAndroidId(app)
    NetConfig.init(app, "60419", "test", StoredDeviceIdentifiers(app), null, NetConfig.servicesFromSettings(app, encryptTypes))
}

/** The view of the topmost window: the one the window manager added last. */
fun topWindow(): View = WindowManagerGlobal.getInstance().windowViews.last()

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
