package unnamed

import com.garrilix.common.network.PostDataHelper
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.BaseRepository.ResponseCallback
import com.zzxy.httplibrary.RetrofitClient
import java.util.TreeMap
import me.hgj.jetpackmvvm.ext.util.toJson

class PostRequestRepository : BaseRepository() {

    fun postWithParams(
        type: String,
        map: Map<String, String>?,
        callback: ResponseCallback<Any>
    ) {
        // TreeMap keeps keys sorted, so makePostData receives params, type and uid in that order.
        val m = TreeMap<String, String>()
        m["uid"] = UserIdProvider.getInstance().readUid()
        m["type"] = type
        // The params key is only added when a map is given, and its value is the map serialized to
        // JSON.
        if (map != null) {
            m["params"] = map.toJson()
        }
        val bodyMap = PostDataHelper.makePostData(m)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        val ca = api.recordAndroidEvent(bodyMap)
        executeCall<Any>(ca, callback)
    }

    /**
     * Same body as postWithParams without params; only the endpoint differs.
     */
    fun requestEncrypted(type: String, callback: ResponseCallback<Any>) {
        val m = TreeMap<String, String>()
        m["uid"] = UserIdProvider.getInstance().readUid()
        m["type"] = type
        val bodyMap = PostDataHelper.makePostData(m)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        val ca = api.updateZmzjStatus(bodyMap)
        executeCall<Any>(ca, callback)
    }

    /**
     * Same body as requestEncrypted; only the endpoint differs.
     */
    fun requestSigned(type: String, callback: ResponseCallback<Any>) {
        val m = TreeMap<String, String>()
        m["uid"] = UserIdProvider.getInstance().readUid()
        m["type"] = type
        val bodyMap = PostDataHelper.makePostData(m)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        val ca = api.updateBzStatus(bodyMap)
        executeCall<Any>(ca, callback)
    }
}
