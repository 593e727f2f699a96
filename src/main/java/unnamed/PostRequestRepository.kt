/*
 * Sends status or event posts for the current user through UserStatusApi. Each method builds a
 * TreeMap holding uid and type, converts it with PostDataHelper.makePostData and creates the API
 * from the RetrofitClient instance. It then hands the resulting call and callback to
 * BaseRepository's executeCall. The three methods differ only in the endpoint they call, and only
 * postWithParams adds a params entry.
 */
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
        // A TreeMap keeps keys sorted, so makePostData sees params, type, uid in that order
        // regardless of insertion order.
        val params = TreeMap<String, String>()
        params["uid"] = UserIdProvider.getInstance().readUid()
        params["type"] = type
        // A null map omits the params key. An empty map still adds its JSON form.
        if (map != null) {
            params["params"] = map.toJson()
        }
        val bodyMap = PostDataHelper.makePostData(params)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        val call = api.recordAndroidEvent(bodyMap)
        executeCall<Any>(call, callback)
    }

    fun requestEncrypted(type: String, callback: ResponseCallback<Any>) {
        val params = TreeMap<String, String>()
        params["uid"] = UserIdProvider.getInstance().readUid()
        params["type"] = type
        val bodyMap = PostDataHelper.makePostData(params)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        // Same request body as requestSigned; only the endpoint differs.
        val call = api.updateZmzjStatus(bodyMap)
        executeCall<Any>(call, callback)
    }

    fun requestSigned(type: String, callback: ResponseCallback<Any>) {
        val params = TreeMap<String, String>()
        params["uid"] = UserIdProvider.getInstance().readUid()
        params["type"] = type
        val bodyMap = PostDataHelper.makePostData(params)
        val api = RetrofitClient.getInstance()
            .create(
                UserStatusApi::class.java
            )
        val call = api.updateBzStatus(bodyMap)
        executeCall<Any>(call, callback)
    }
}
