/*
 * Wraps the QuickLogin SDK for one-tap login as a single shared instance. `init` must run before
 * `login`. It sets the app ID and a UI config whose action closes the login page and runs the
 * caller's callback. It also prefetches the mobile number. A successful prefetch sets `ready`.
 * `login` tries `onePass` only when `ready` is set; otherwise it closes the page and reports `("",
 * "")` at once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.AppConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * 一键登录管理器
 */
class OneKeyLoginManager private constructor() {
    private var quickLogin: QuickLogin? = null
    private var ready: Boolean = false
    private val tag = OneKeyLoginManager::class.java.simpleName
    companion object {
        private var instance: OneKeyLoginManager? = null
        /**
         * Creates the instance lazily. It is reached only through `getInstance`, which holds the
         * companion lock, so only one instance is created.
         */
        private fun ensureInstance(): OneKeyLoginManager? {
            if (null == instance) {
                instance = OneKeyLoginManager()
            }
            return instance
        }

        @Synchronized
        fun getInstance(): OneKeyLoginManager{
            return ensureInstance()!!
        }
    }

    fun init(activity: Activity, callback: ()->Unit) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, AppConfig.APP_ID)

        // The lambda passed to `UnifyUiConfigFactory.build` closes the login page and then runs
        // `callback`. When it fires depends on that factory.
        quickLogin?.setUnifyUiConfig(UnifyUiConfigFactory.build(activity){ _: Context?, _: View? ->
            quickLogin?.quitActivity()
            callback.invoke();
        })

        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener{
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtils.log(tag, "预取号失败");
                Log.d("一键登录预取号失败", msg)
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtils.log(tag,  "预取号成功");
                Log.d("一键登录预取号成功", mobileNumber)
                // `ready` is never cleared, so one successful prefetch enables `login` for the
                // life of this instance.
                ready = true
            }

        })
    }

    /**
     * Failure, cancelling and an empty token or accessCode are all reported as ("", ""), never
     * null.
     */
    fun login(callback: (String?, String?) -> Unit) {
        if (ready) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                // Unlike the error path, cancelling does not call `quitActivity`.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消","")
                    callback.invoke("", "")

                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtils.log(tag,"onGetTokenError msg==$msg");
                    Log.d("一键登录失败", msg)
                    quickLogin?.quitActivity();
                    callback.invoke("", "")
                }

                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogUtils.log(tag, "onGetTokenSuccess");
                    quickLogin?.quitActivity();
                    Log.d("一键登录成功", "")
                    if(TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)){
                        callback.invoke("", "")
                    }else {
                        callback.invoke(YDToken, accessCode)
                    }
                }
            })
        } else {
            quickLogin?.quitActivity();
            callback.invoke("", "")
        }

    }

}
