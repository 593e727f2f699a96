/*
 * Answers a web page's queries with app-wide values: SIM readiness from DeviceUtils, the user id,
 * the NetConfig channel, a fixed app id and a filing number from AppConfigStore. Each getter reads
 * its source again on every access and returns a String, and most log the value first.
 * refreshWebState ignores the activity and WebView it receives and only asks AppHolder to refresh.
 */
package com.garrilix.tool

import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppHolder
import unnamed.AppConfigStore
import com.garrilix.lib_jlnet.NetConfig
import unnamed.JsController
import unnamed.DeviceUtils
import unnamed.UserIdProvider

class JsInteraction : JsController {
    override val simReady: String
        get() {
            // Concatenating with an empty string turns the result into its text form, and the "0"
            // fallback applies only when that text is empty.
            val simCard = "" + DeviceUtils.isSimReady(AppConstants.app)
            Log.v("JsInteraction", "simCard = $simCard")
            return if (TextUtils.isEmpty(simCard)) "0" else simCard
        }

    override val uid: String
        get() {
            val uid = UserIdProvider.getInstance().uid
            Log.v("JsInteraction", "uid = $uid")
            return uid
        }

    override val channel: String
        get() {
            val channel = NetConfig.getChannel()
            Log.v("JsInteraction", "channel = $channel")
            return channel
        }

    override val appId: String
        get() {
            // A fixed literal that is not read from any config.
            val appId = "60419"
            Log.v("JsInteraction", "appId = $appId")
            return appId
        }

    override fun refreshWebState(activity: FragmentActivity, webView: WebView) {
        // The refresh is app-wide, so it is the same for every page and WebView.
        AppHolder.getInstance().refresh()
    }

    override val beianNumber: String
        get() {
            // Missing user data gives an empty string instead of a failure.
            if (AppConfigStore.appConfig.userData == null) {
                return ""
            }
            val appBeian = AppConfigStore.appConfig.userData?.app_beian
            // The `!!` is reached only after TextUtils.isEmpty, which treats null as empty, has
            // ruled out null.
            return if (!TextUtils.isEmpty(appBeian)) appBeian!! else ""
        }

    override val curHost: String
        get() {
            // Returns the same constant on every call.
            val target = ""
            Log.d("JsInteraction", "getCurHost = $target")
            return target
        }

}
