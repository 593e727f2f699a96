/*
 * Starts WeChat authorization through the open SDK and sends the returned code to the server to
 * log in. startLogin records the position and sends it as the request state. handleCode must then
 * be called with the code, and the listener receives either the server's result or a failure
 * message.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.WechatLoginListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录：发起授权，授权码（由微信回调页以 BindWXEvent 送回）交给服务器换取用户信息
 */
class WechatLoginHelper(private val activity: Activity, private val listener: WechatLoginListener) {

    companion object {
        const val APP_ID = "wx5d1c0a9e7b2f4c31"
    }

    private var position: String? = null

    fun getPosition(): String? = position

    fun startLogin(position: String) {
        this.position = position
        val api = WXAPIFactory.createWXAPI(activity, APP_ID, true)
        api.registerApp(APP_ID)
        // If WeChat is not installed, no request is sent and the listener is told at once.
        if (!api.isWXAppInstalled) {
            listener.onWechatLoginFail("请先安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = position
        api.sendReq(req)
    }

    fun handleCode(code: String?) {
        if (code.isNullOrEmpty()) {
            listener.onWechatLoginFail("授权失败")
            return
        }
        // The server's message is preferred over the error's message as the failure text.
        NetworkRequest.enqueue<WechatBean>(NetworkRequest.WECHAT_LOGIN, mapOf("code" to code), WechatBean::class.java) { resp, error ->
            if (resp?.isSuccess == true) {
                listener.onWechatLoginSuccess(resp.result)
            } else {
                listener.onWechatLoginFail(resp?.msg ?: error?.message)
            }
        }
    }
}
