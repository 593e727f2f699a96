/*
 * Drives the withdraw page on top of WithdrawBaseViewModel. loadData fetches the page bean into
 * pageData, the page keeps its chosen item through setSelectedBean, and submitWithdrawInfo clears
 * two inherited flags before handing the info to the big or normal withdraw path. Reward videos
 * play through RewardAdManager, and their callbacks either request a red packet into redBeanEvent
 * or reload the page and then fire taskVideoEvent. The onWithdrawDone override copies the money
 * from the stored WithdrawResult into the info and posts it to withdrawResultEvent.
 */
package com.garrilix.feed.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.RedBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.WithdrawItemBean
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.AdType
import com.garrilix.common.network.NetworkRequest
import unnamed.RewardAdManager

/**
 * 提现页：页面数据、提交、看广告、结果
 */
class FeedWithdrawViewModel : WithdrawBaseViewModel() {
    val pageData = MutableLiveData<WithdrawPageBean>()
    val taskVideoEvent = MutableLiveData<String?>()
    val selectEvent = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Boolean>()
    val withdrawResultEvent = MutableLiveData<WithdrawInfoBean?>()
    val redBeanEvent = MutableLiveData<RedBean?>()

    private var selected: WithdrawItemBean? = null
    val selectedBean: WithdrawItemBean? get() = selected

    fun setSelectedBean(bean: WithdrawItemBean) {
        selected = bean
    }

    /**
     * then runs after every response, including a null one, which leaves pageData holding its
     * previous value; showAd's task branch posts taskVideoEvent through it.
     */
    fun loadData(then: (() -> Unit)? = null) {
        request<WithdrawPageBean>(NetworkRequest.WITHDRAW_PAGE, emptyMap(), WithdrawPageBean::class.java) {
            if (it != null) pageData.value = it
            then?.invoke()
        }
    }

    fun refresh() = loadData()

    fun clear() {
        selected = null
        withdrawResultData.value = null
    }

    fun submitWithdrawInfo(info: WithdrawInfoBean) {
        // 用户新发起的提现：重新走视频、验证
        videoRequested = false
        verifyDialogShown = false
        if (info.isBig) startBigWithdraw(info) else startNormalWithdraw(info)
    }

    /**
     * 激励视频（服务器记一次视频并发奖励）：金币广告再领一个红包，任务视频刷新进度后重开任务弹窗
     */
    fun showAd(activity: Activity, type: AdType) {
        // AdType.TYPE_COIN gives position 1001 and tag "withdraw_1001"; any other type gives 1002
        // and "withdraw_1002".
        val position = if (type == AdType.TYPE_COIN) POSITION_COIN else POSITION_VIDEO
        RewardAdManager.showRewardVideoAd(activity, RewardVideoParam(2000, position, "withdraw_$position"), {
            if (type == AdType.TYPE_COIN) {
                request<RedBean>(NetworkRequest.WITHDRAW_AD_REWARD, emptyMap(), RedBean::class.java) { redBeanEvent.value = it }
            } else {
                loadData { taskVideoEvent.value = "" }
            }
        })
    }

    /** 提现后的 1011 奖励：看视频领红包 */
    fun withdraw(activity: Activity, position: Int) {
        RewardAdManager.showRewardVideoAd(activity, RewardVideoParam(2000, position, "withdraw_$position"), {
            request<RedBean>(NetworkRequest.WITHDRAW_AD_REWARD, emptyMap(), RedBean::class.java) { redBeanEvent.value = it }
        })
    }

    fun markBigWithdraw() {
        request<Any>(NetworkRequest.WITHDRAW_MARK_BIG, emptyMap(), Any::class.java) {}
    }

    override fun onWithdrawDone(info: WithdrawInfoBean) {
        // 结果弹窗显示服务器实际提现的金额
        (withdrawResultData.value as? WithdrawResult)?.money?.let { info.money = it.toFloat() }
        withdrawResultEvent.value = info
    }

    companion object {
        const val POSITION_COIN = 1001
        const val POSITION_VIDEO = 1002
    }
}
