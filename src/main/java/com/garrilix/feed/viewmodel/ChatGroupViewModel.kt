/*
 * Loads and updates a chat group screen through a set of server calls, each posting its result to
 * its own LiveData for the view to observe. All calls go through post, which by default shows a
 * failure as a toast. fetchGroupMessage stores the group type that fetchFeed and fetchNextFeed
 * later send, so it needs to run first. Boolean flags mark requests in flight and are cleared on
 * both success and failure. takeRed and fetchNewerRed also close the loading indicator and trigger
 * a balance refresh.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LoadingUtils

/**
 * 聊天群：整页/更早消息、随机消息、广告消息、红包领取、新人红包、余额刷新。
 */
class ChatGroupViewModel : BaseViewModel() {

    val pageLiveData = MutableLiveData<Resource<ChatGroupPageBean>>()
    val messageBackLiveData = MutableLiveData<ChatGroupMessageBackBean?>()
    val resultLiveData = MutableLiveData<ChatGroupResultBean?>()
    val randomExpireLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<ChatGroupPageRefreshBean?>()
    val newerExpireLiveData = MutableLiveData<ChatGroupNewerRedExpireBean?>()
    val newerResultLiveData = MutableLiveData<ChatGroupResultBean?>()
    val feedLiveData = MutableLiveData<ChatGroupFeedMessageBean?>()
    val randomMessageLiveData = MutableLiveData<ChatGroupRandomMessageBean?>()
    val nextRedLiveData = MutableLiveData<ChatGroupGetNextRedBean?>()

    val inputLiveData = MutableLiveData<String>()
    val moneyLiveData = MutableLiveData<String>()

    /**
     * Set by fetchGroupMessage and reused by fetchFeed and fetchNextFeed. It stays empty until
     * then.
     */
    private var groupType = ""
    // 已加载到第几页（更早的消息逐页向前）
    private var page = 1

    private var feedLoading = false
    private var randomLoading = false
    private var checkingRed = false
    private var redOpening = false

    /**
     * Read by the view to tell whether a request of that kind is already running.
     */
    fun isFeedLoading() = feedLoading
    fun isRandomLoading() = randomLoading
    fun isCheckingRed() = checkingRed
    fun isRedOpening() = redOpening
    fun isWithdrawing(): Boolean = false

    /**
     * onFail defaults to a toast of the error message. A caller that passes its own handler gets
     * no toast unless that handler shows one.
     */
    private fun <T> post(path: String, params: Map<String, String>, bean: Class<T>, onFail: (String?) -> Unit = { ToastHelper.show(it) }, onSuccess: (T?) -> Unit) =
        NetworkRequest.request(this).fetch(path, params, bean, RequestManagerFailKT(onSuccess, onFail))

    /** actionType "1" 第一页, "2" 更早的一页 */
    fun fetchGroupMessage(actionType: String, groupType: String, callPosition: Int?) {
        this.groupType = groupType
        // Any actionType other than "2" restarts at page 1.
        val nextPage = if (actionType == "2") page + 1 else 1
        // Keeps the previous data while loading, so observers still have the old page.
        pageLiveData.value = Resource.loading(pageLiveData.value?.data)
        post(NetworkRequest.GROUP_MESSAGES, mapOf("type" to groupType, "page" to nextPage.toString()), ChatGroupPageBean::class.java,
            { pageLiveData.value = Resource.error(it, pageLiveData.value?.data); ToastHelper.show(it) }) {
            // page advances only on success. With page 3, a load of earlier messages asks for 4. A
            // failure leaves page at 3, so a retry asks for 4 again.
            page = nextPage
            pageLiveData.value = Resource.success(it)
        }
    }

    fun fetchFeed() {
        feedLoading = true
        // A failure only clears the flag and shows no toast.
        post(NetworkRequest.GROUP_FEED, mapOf("type" to groupType), ChatGroupFeedMessageBean::class.java, { feedLoading = false }) {
            feedLoading = false
            feedLiveData.value = it
        }
    }

    fun fetchNextFeed() {
        // Uses the default failure toast and sets no in-flight flag.
        post(NetworkRequest.GROUP_NEXT_RED, mapOf("type" to groupType), ChatGroupGetNextRedBean::class.java) { nextRedLiveData.value = it }
    }

    /** flag "2": 正在等领取结果或拼手速群，不发新红包 */
    fun requestRandomMessage(groupType: String, flag: String) {
        randomLoading = true
        // On failure the LiveData is set to null, so observers get a value after either outcome.
        post(NetworkRequest.GROUP_RANDOM_MESSAGE, mapOf("type" to groupType, "flag" to flag), ChatGroupRandomMessageBean::class.java,
            { randomLoading = false; randomMessageLiveData.value = null }) {
            randomLoading = false
            randomMessageLiveData.value = it
        }
    }

    fun takeRed(hongbaoId: String, groupType: String) {
        redOpening = true
        post(NetworkRequest.GROUP_TAKE_RED, mapOf("id" to hongbaoId, "type" to groupType), ChatGroupResultBean::class.java,
            { redOpening = false; LoadingUtils.dismiss(); ToastHelper.show(it) }) {
            redOpening = false
            // LoadingUtils.dismiss runs on both paths, so any loading indicator left open is
            // closed either way.
            LoadingUtils.dismiss()
            // 余额刷新后再给结果：到账弹窗显示领取后的余额
            refreshPendingRed { resultLiveData.value = it }
        }
    }

    /** 刷新余额与提现任务，之后（成功或失败）调用 then */
    fun refreshPendingRed(then: () -> Unit = {}) {
        // then runs after either outcome, so takeRed still delivers its result when the refresh
        // fails. On failure, refreshLiveData is left unchanged.
        post(NetworkRequest.GROUP_REFRESH, emptyMap(), ChatGroupPageRefreshBean::class.java, { ToastHelper.show(it); then() }) {
            refreshLiveData.value = it
            then()
        }
    }

    fun checkNewerRedExpire() {
        // Same pattern as takeRed: the flag and the loading indicator are cleared whichever way
        // the call ends.
        checkingRed = true
        post(NetworkRequest.GROUP_NEWER_RED_EXPIRE, emptyMap(), ChatGroupNewerRedExpireBean::class.java,
            { checkingRed = false; LoadingUtils.dismiss(); ToastHelper.show(it) }) {
            checkingRed = false
            LoadingUtils.dismiss()
            newerExpireLiveData.value = it
        }
    }

    /** 拼手速群倒计时结束：拉下一个红包 */
    fun fetchNewerRedExpire(groupType: String) {
        // Calls the same path as fetchNextFeed, but parses the reply as ChatGroupMessageBackBean
        // into messageBackLiveData.
        post(NetworkRequest.GROUP_NEXT_RED, mapOf("type" to groupType), ChatGroupMessageBackBean::class.java) { messageBackLiveData.value = it }
    }

    fun fetchNewerRed() {
        redOpening = true
        post(NetworkRequest.GROUP_NEWER_RED, emptyMap(), ChatGroupResultBean::class.java,
            { redOpening = false; LoadingUtils.dismiss(); ToastHelper.show(it) }) {
            redOpening = false
            LoadingUtils.dismiss()
            // Unlike takeRed, the result is posted before the balance refresh, and the refresh is
            // not waited for.
            newerResultLiveData.value = it
            refreshPendingRed()
        }
    }

    fun sendMessage(groupType: String) {
        // Surrounding whitespace is trimmed, and a null input is sent as an empty string.
        val text = inputLiveData.value?.trim().orEmpty()
        // The reply is ignored. Only a failure shows anything, through the default toast.
        post(NetworkRequest.GROUP_SEND, mapOf("type" to groupType, "text" to text), ChatGroupMessageBackBean::class.java) { }
    }
}
