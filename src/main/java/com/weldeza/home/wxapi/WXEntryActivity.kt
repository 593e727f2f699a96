/*
 * Receives WeChat SDK callback intents. onCreate hands the intent to the API object with this
 * activity as handler and then finishes, so the screen never stays open. Only auth responses are
 * turned into BindWXEvent posts, and requests are ignored.
 */
package com.weldeza.home.wxapi

import android.app.Activity
import android.os.Bundle
import com.garrilix.common.bean.walk.BindWXEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.WechatLoginHelper

/**
 * 微信回调页：授权结果以 BindWXEvent 发给首页
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, WechatLoginHelper.APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // A failed or cancelled auth posts a null code, and errCode travels in the event so
            // subscribers can tell the outcomes apart.
            val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null
            EventBus.getDefault().post(BindWXEvent(resp.state, code, resp.errCode))
        }
    }
}
