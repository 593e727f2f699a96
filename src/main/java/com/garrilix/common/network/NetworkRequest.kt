package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.UserSettingModel
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.mvvm.RequestCallback
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common2.bean.BaseResp
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.RetrofitClient
import java.io.IOException
import java.lang.reflect.Type

/**
 * 服务器接口（路径相对服务器地址，表单 POST，回复 BaseResp{status, msg, result}）
 */
object NetworkRequest {
    const val APP_CONFIG = "Index/appConfig"
    const val HOME = "Index/home"
    const val CHECK_VERSION = "Index/checkVersion"
    const val USER_SETTING = "Users/settingList"
    const val NEW_USER_GUIDE = "Users/newUserGuide"
    const val FEEDBACK = "Users/feedback"
    const val WECHAT_LOGIN = "Users/wechatLogin"
    const val RTA_TARGET = "Users/rtaTarget"
    const val RANDOM_COIN = "Withdraw/randomCoin"
    const val WITHDRAW_PAGE = "Withdraw/page"
    const val WITHDRAW = "Withdraw/withdraw"
    const val WITHDRAW_AD_REWARD = "Withdraw/adReward"
    const val WITHDRAW_MARK_BIG = "Withdraw/markBig"
    const val REWARD_GOLD = "Task/gold"
    const val GROUP_MESSAGES = "Group/messages"
    const val GROUP_SEND = "Group/send"
    const val GROUP_TAKE_RED = "Group/takeRed"
    const val GROUP_REFRESH = "Group/refresh"
    const val GROUP_FEED = "Group/feed"
    const val GROUP_RANDOM_MESSAGE = "Group/randomMessage"
    const val GROUP_NEXT_RED = "Group/nextRed"
    const val GROUP_NEWER_RED_EXPIRE = "Group/newerRedExpire"
    const val GROUP_NEWER_RED = "Group/newerRed"

    interface ServerApi {
        @FormUrlEncoded
        @POST
        fun post(
            @Url path: String,
            @FieldMap params: Map<String, String>,
            @Header("Garrilix-Encryption") type: String
        ): Call<ResponseBody>
    }

    fun request(viewModel: ViewModel) = Requester(viewModel)

    /**
     * 在 ViewModel 的作用域里请求，主线程回调
     */
    class Requester(private val viewModel: ViewModel) {
        fun fetchUserSetting(callback: RequestCallback<UserSettingModel.Result>) =
            fetch(USER_SETTING, emptyMap(), UserSettingModel.Result::class.java, RequestManagerFailKT(callback::onResult) { callback.onResult(null) })

        fun checkVersion(version: String, showLoading: Boolean, callback: RequestCallback<UpdateInfoBean>) =
            fetch(CHECK_VERSION, mapOf("version" to version), UpdateInfoBean::class.java, RequestManagerFailKT(callback::onResult) { callback.onResult(null) })

        fun fetchRandomCoin(traffic: Int, scene: String, callback: RequestManagerFailKT<WithdrawCoinBean>) =
            fetch(RANDOM_COIN, mapOf("traffic" to traffic.toString(), "changjing" to scene), WithdrawCoinBean::class.java, callback, EncryptType.WITHDRAWAL.flag)

        fun <T> fetch(path: String, params: Map<String, String>, bean: Type, callback: RequestManagerFailKT<T>, type: String = EncryptType.NORMAL.flag) {
            viewModel.viewModelScope.launch {
                runCatching { withContext(Dispatchers.IO) { execute<T>(path, params, bean, type) } }
                    .onSuccess { if (it.isSuccess) callback.onSuccess(it.result) else callback.onFail(it.msg) }
                    .onFailure { if (it !is CancellationException) callback.onFail(it.message) } // 取消不是失败
            }
        }
    }

    /**
     * 同步请求；HTTP 错误抛 IOException
     */
    fun <T> execute(path: String, params: Map<String, String>, bean: Type, type: String = EncryptType.NORMAL.flag): BaseResp<T> {
        val response = RetrofitClient.create(ServerApi::class.java).post(path, params, type).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("${response.code()} ${response.message()}")
        return Gson().fromJson(body.string(), TypeToken.getParameterized(BaseResp::class.java, bean).type)
    }

    /**
     * 后台请求，主线程回调 (回复, 异常)
     */
    fun <T> enqueue(path: String, params: Map<String, String>, bean: Type, type: String = EncryptType.NORMAL.flag, done: (BaseResp<T>?, Throwable?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching { execute<T>(path, params, bean, type) }
            main.post { done(result.getOrNull(), result.exceptionOrNull()) }
        }.start()
    }
}
