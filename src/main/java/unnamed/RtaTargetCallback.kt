package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.NetworkModel
import com.garrilix.common.network.mvvm.NetworkModel.ResponseCallback

class RtaTargetCallback (private val listener: RtaIsTargetListener): ResponseCallback<RtaIsTargetBean> {
    private val tag = javaClass.simpleName

    init {
        NetworkModel().requestRtaTarget(this)
    }

    override fun onSuccess(bean: RtaIsTargetBean?,status: Int, msg: String?) {
        LogUtil.d(tag, "status = $status msg = $msg")
        // A null bean stores (and reports) false. The store is updated before the listener runs, so the listener
        // sees the new value.
        AppConfigStore.appConfigBean.setIs_rta_target(bean?.is_rta_target ?: false)
        listener.onSuccess(bean ?: RtaIsTargetBean(false))
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // Errors leave the stored flag as it was.
        listener.onError(errMsg)
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

}
