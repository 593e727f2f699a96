/*
 * Drives a withdrawal through server checks and reports each outcome to the page through LiveData
 * events. A start method records the step. check then sends money, txType and the video flag to
 * Withdraw/check, and the reply leads to a bind request, a reward-ad request, or withdrawResult or
 * bigCheckResult. doWithdraw submits the stored info and hands the result to withdrawResultData,
 * withdrawSuccess and the onWithdrawDone hook. onBindSuccess re-runs the check for the current
 * step, so check must have stored withdrawInfo first.
 */
package com.common.withdraw.tixian

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.ref.WeakReference

/**
 * 提现步骤：检查（绑定、视频）→ 普通提现或大额验证 → 提交；结果以事件交给页面
 */
open class WithdrawBaseViewModel : BaseViewModel() {
    /**
     * Carries the txType whose payment account must be bound.
     */
    val payBindEvent = MutableLiveData<Int>()
    val withdrawResult = MutableLiveData<Boolean>()
    val bigCheckResult = MutableLiveData<Boolean>()
    val ignoreEvent = MutableLiveData<Boolean>()
    val rewardAdRequest = MutableLiveData<Boolean>()
    val withdrawSuccess = MutableLiveData<WithdrawInfoBean?>()
    val withdrawResultData = MutableLiveData<Any?>()

    // 0 普通提现，1 大额提现
    var withdrawStep = 0
    /**
     * Sent with the submit as verified=1 or 0; isVerified returns it.
     */
    var verifyDialogShown = false

    // 本次提现已请求过激励视频（视频后继续时告诉服务器）
    protected var videoRequested = false
    private var withdrawInfo: WithdrawInfoBean? = null
    /**
     * Weak so that the view model does not keep a finished activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun getWithdrawInfo(): WithdrawInfoBean? = withdrawInfo

    fun isVerified(): Boolean = verifyDialogShown

    fun getSuccessDialogType(): Int = withdrawStep

    fun startNormalWithdraw(info: WithdrawInfoBean?) {
        withdrawStep = 0
        check(info) { withdrawResult.value = true }
    }

    fun startBigWithdraw(info: WithdrawInfoBean?) {
        withdrawStep = 1
        check(info) { bigCheckResult.value = true }
    }

    private fun check(info: WithdrawInfoBean?, onPass: () -> Unit) {
        // A null info ends the flow without any event and keeps the previous withdrawInfo.
        info ?: return
        withdrawInfo = info
        val params = mapOf("money" to info.money.toString(), "txType" to info.txType.toString(), "video" to if (videoRequested) "1" else "0")
        request<CheckBean>(WITHDRAW_CHECK, params, CheckBean::class.java) { bean ->
            when {
                // A null bean also lands here, since null is not true; for example, bind=false
                // with txType 2 posts 2 to payBindEvent. The video flag is read only once bind is
                // true.
                bean?.bind != true -> payBindEvent.value = info.txType
                bean?.video == true -> {
                    // From now on, checks from this view model send video=1.
                    videoRequested = true
                    rewardAdRequest.value = true
                }
                else -> onPass()
            }
        }
    }

    fun doWithdraw() {
        // Does nothing until a check has stored info.
        val info = withdrawInfo ?: return
        val params = mapOf("money" to info.money.toString(), "txType" to info.txType.toString(), "verified" to if (verifyDialogShown) "1" else "0",
            "type" to (info.type ?: "normal"))
        request<WithdrawResult>(NetworkRequest.WITHDRAW, params, WithdrawResult::class.java) { result ->
            withdrawResultData.value = result
            // The success event carries the submitted info, not data from the reply.
            withdrawSuccess.value = info
            onWithdrawDone(info)
        }
    }

    /** 大额提现：验证、电话权限之后提交 */
    fun confirmWithdraw() = doWithdraw()

    fun onBindSuccess() {
        val info = withdrawInfo ?: return
        request<Any>(WITHDRAW_BIND_PAY, mapOf("txType" to info.txType.toString()), Any::class.java) {
            // Re-checks with the same info and step, so a passing check fires the same event it
            // would have fired the first time.
            if (withdrawStep == 1) startBigWithdraw(info) else startNormalWithdraw(info)
        }
    }

    fun onBindCancel() {
        ignoreEvent.value = true
    }

    protected open fun onWithdrawDone(info: WithdrawInfoBean) {}

    /**
     * Every call uses the withdrawal encryption flag; a failure shows its message, or the fixed
     * network-error text when the message is null.
     */
    protected fun <T> request(path: String, params: Map<String, String>, type: Class<*>, onSuccess: (T?) -> Unit) {
        NetworkRequest.request(this).fetch(path, params, type, RequestManagerFailKT<T>(onSuccess) { msg ->
            ToastHelper.show(msg ?: "网络错误、请稍后重试")
        }, EncryptType.WITHDRAWAL.flag)
    }

    /**
     * The flags are nullable; check compares them with true, so null counts as false.
     */
    class CheckBean(var bind: Boolean? = false, var video: Boolean? = false)

    companion object {
        const val WITHDRAW_CHECK = "Withdraw/check"
        const val WITHDRAW_BIND_PAY = "Withdraw/bindPay"
    }
}
