package com.garrilix.common.network.mvvm

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseRepository {

    interface ResponseCallback<T> {
        fun onResult(success: Boolean, code: Int, message: String)
        fun onData(data: T?, code: Int, message: String)
    }

    /**
     * 发起请求：先回调 onResult，再回调 onData（失败时 data 为 null）
     */
    fun <T> executeCall(call: Call<QdResponse<T>>, callback: ResponseCallback<T>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                val code = body?.status ?: response.code()
                val message = body?.msg ?: response.message()
                callback.onResult(body?.isSuccess == true, code, message)
                callback.onData(if (body?.isSuccess == true) body.result else null, code, message)
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                callback.onResult(false, -1, t.message ?: "")
                callback.onData(null, -1, t.message ?: "")
            }
        })
    }
}
