/*
 * Returns a new, unconfigured XPopup builder for the activity.
 */
package unnamed

import android.app.Activity
import com.lxj.xpopup.XPopup

/**
 * 弹窗构建器
 */
object PopupBuilders {
    fun create(activity: Activity): XPopup.Builder = XPopup.Builder(activity)
}

typealias XPopupFactory = PopupBuilders
