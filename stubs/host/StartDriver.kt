// Stand-in for the phone (host driver of the README start command): under Robolectric, with the
// app already created from its manifest, it starts the server stand-in on loopback, points the
// app's host setting at it, launches the launcher activity, runs the main looper while following
// the activities the app starts (a user answering "allow" to permission asks), then prints the
// showing activity with its texts and saves a PNG of its window.
package host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.AppServer
import java.io.File
import java.util.concurrent.TimeUnit

object StartDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Class names of the activities started so far, in order. */
    val started = ArrayList<String>()

    fun run(png: File) {
        val app = RuntimeEnvironment.getApplication()
        val server = AppServer.startFor(app)
        try {
            start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val top = stack.lastOrNull()?.get()
            println("Showing: ${top?.javaClass?.name ?: "nothing"}")
            if (top != null) {
                texts(top.window.decorView).forEach { println("  text: $it") }
                screenshot(top.window.decorView, png)
                println("Screenshot: $png")
            }
        } finally {
            server.stop()
        }
    }

    /** Launches the intent's activity, then runs the looper in 100 ms steps until nothing new
     *  happened for 3 s (at most 30 s). */
    fun start(intent: Intent) {
        stack.clear()
        started.clear()
        launch(intent)
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0
        var total = 0
        var answered: Any? = null
        while (quiet < 3000 && total < 30000) {
            Thread.sleep(10) // lets network threads answer
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            total += 100
            quiet += 100
            val top = stack.lastOrNull()
            val asked = top?.let { shadowOf(it.get()).lastRequestedPermission }
            if (top != null && asked != null && asked !== answered) {
                answered = asked
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                top.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                quiet = 0
            }
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                launch(next)
                quiet = 0
            }
            if (top != null && top.get().isFinishing) {
                stack.remove(top)
                top.pause().stop().destroy()
                stack.lastOrNull()?.resume()
                quiet = 0
            }
        }
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className ?: return
        started.add(name)
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("Started $name, which is not built yet")
            return
        }
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, png: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
