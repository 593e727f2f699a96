package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkRequest

class NetworkModel {

    interface ResponseCallback<T> {
        fun onSuccess(bean: T?, status: Int, msg: String?)
        fun onError(serverError: Boolean, errCode: Int, errMsg: String)
    }

    /**
     * 是否 RTA 目标用户
     */
    fun requestRtaTarget(callback: ResponseCallback<RtaIsTargetBean>) {
        NetworkRequest.enqueue<RtaIsTargetBean>(NetworkRequest.RTA_TARGET, emptyMap(), RtaIsTargetBean::class.java) { resp, error ->
            when {
                resp == null -> callback.onError(false, -1, error?.message ?: "")
                resp.isSuccess -> callback.onSuccess(resp.result, resp.status, resp.msg)
                else -> callback.onError(true, resp.status, resp.msg)
            }
        }
    }
}
