/*
 * Singleton path table. build looks a path up and returns a Postcard, whose navigation starts the
 * mapped Activity by class name from the app context.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppConstants

/**
 * 页面路由：路径到 Activity 的对应表，用显式 Intent 打开
 */
class Router private constructor() {

    private val routes: Map<String, String> = mapOf(
        "/library_mvvm/ToolMainActivity" to "com.garrilix.tool2.base.main.ToolMainActivity",
    )

    fun build(path: String): Postcard = Postcard(routes[path])

    class Postcard(private val target: String?) {
        private var extras: Bundle? = null

        fun with(bundle: Bundle?): Postcard {
            extras = bundle
            return this
        }

        fun navigation() {
            // An unknown path maps to null, and navigation then does nothing.
            target ?: return
            val context = AppConstants.appContext
            // NEW_TASK is needed because an application context, not an activity, starts the
            // Activity.
            val intent = Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }

    companion object {
        private val router by lazy { Router() }

        @JvmStatic
        fun getInstance(): Router = router
    }
}
