/*
 * Enqueues a Retrofit call asynchronously and turns every outcome into exactly one onSuccess or
 * onFail call on an optional callback. Transport failures and null bodies report -1. Non-2xx
 * responses report the HTTP status. A body whose isSuccess is false reports the server's own
 * status.
 */
package unnamed

import com.garrilix.common2.bean.BaseResp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 将 Call<BaseResp<T>> 的结果进行统一回调
 * 成功时回调 onSuccess(resp.getResult())
 */
class BaseRespCaller {

    interface XyxResultCallback<T> {
        fun onSuccess(data: T?)
        fun onFail(code: Int, msg: String?)
    }

    companion object {
        /**
         * A null callback still enqueues the call, but its result is dropped.
         */
        fun <T> request(call: Call<BaseResp<T>>, callback: XyxResultCallback<T>?) {
            call.enqueue(object : Callback<BaseResp<T>> {
                override fun onFailure(call: Call<BaseResp<T>>, t: Throwable) {
                    // Network or conversion failures carry no HTTP code, so -1 is used with the
                    // throwable's message, which may be null.
                    callback?.onFail(-1, t.message)
                }

                override fun onResponse(
                    call: Call<BaseResp<T>>,
                    response: Response<BaseResp<T>>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp != null && resp.isSuccess) {
                            callback?.onSuccess(resp.result)
                        } else if (resp != null) {
                            // The server's own status and msg are passed on.
                            callback?.onFail(resp.status, resp.msg)
                        } else {
                            // A null body is reported with code -1.
                            callback?.onFail(-1, "接口返回空")
                        }
                    } else {
                        // A non-2xx response such as 404 reports the HTTP code and reason phrase,
                        // and the body is not read.
                        callback?.onFail(response.code(), response.message())
                    }
                }
            })
        }
    }
}
