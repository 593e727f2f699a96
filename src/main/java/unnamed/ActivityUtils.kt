package unnamed

import android.app.Activity

/**
 * A null activity counts as not alive. isDestroyed is called unguarded, so this needs API 17 or
 * higher.
 */
fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}
