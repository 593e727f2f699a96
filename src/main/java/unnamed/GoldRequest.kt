/*
 * Sends uid, did and taskId to the REWARD_GOLD endpoint and turns the reply into one callback.
 */
package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkRequest

/**
 * 看完激励视频向服务器领金币；回复的 status 原样交给回调（200 为成功）。
 */
class GoldRequest(private val callback: GoldCallback<GoldBean>) {
    fun request(uid: String, did: String, taskId: String) {
        val params = mapOf("uid" to uid, "did" to did, "taskId" to taskId)
        NetworkRequest.enqueue<GoldBean?>(NetworkRequest.REWARD_GOLD, params, GoldBean::class.java) { resp, error ->
            if (resp == null) {
                // With no response, the error message (or an empty string) is passed on with code
                // -1.
                callback.onError(error?.message.orEmpty(), -1)
            } else {
                // When the reply has no result, a GoldBean is built from the reply's msg.
                callback.onSuccess(resp.result ?: GoldBean(resp.msg), resp.status)
            }
        }
    }
}
