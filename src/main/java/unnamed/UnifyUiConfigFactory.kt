/*
 * Builds the UI config for the one-tap login page. It adds one extra text view to the page body,
 * and clicks on that view are passed to the caller's callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig

/**
 * 一键登录页的界面：带一个“其他方式登录”的自定义按钮，点击交给回调。
 */
object UnifyUiConfigFactory {
    fun build(activity: Activity, onCustomViewClick: (Context?, View?) -> Unit): UnifyUiConfig {
        // A new view is created on each build call, with the given activity as its context.
        val otherLogin = TextView(activity)
        otherLogin.text = "其他方式登录"
        return UnifyUiConfig.Builder()
            .addCustomView(otherLogin, "other_login", UnifyUiConfig.POSITION_IN_BODY) { context, view ->
                onCustomViewClick(context, view)
            }
            .build(activity)
    }
}
