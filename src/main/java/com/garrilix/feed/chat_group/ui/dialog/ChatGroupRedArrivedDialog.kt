/*
 * Shows a centred popup with the amount just received and the resulting balance, offering two
 * buttons that each close the popup and then run their own callback. show builds it through XPopup
 * with outside taps turned off.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.garrilix.feed.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.TextResources

/** 红包到账：金额、余额；关闭或去提现。moneyRegionTop 是余额栏在窗口中的 y（飞入动画的终点） */
@SuppressLint("ViewConstructor")
class ChatGroupRedArrivedDialog(
    context: Context, private val balance: String, private val amount: String, private val moneyRegionTop: Int,
    private val onClose: () -> Unit, private val onWithdraw: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.chat_group_dialog_red_arrived

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Both strings are shown exactly as passed: amount "1.50" and balance "10.00" read
        // "+1.50元" and "当前余额：10.00元".
        findViewById<TextView>(R.id.tv_money).text = "+${amount}元"
        findViewById<TextView>(R.id.tv_balance).text = "当前余额：${balance}元"
        findViewById<TextView>(R.id.tv_close).apply {
            text = "继续${TextResources.getText13()}${TextResources.getText16()}"
            // dismiss is called before the callback, so onClose and onWithdraw run with the popup
            // already closing.
            setOnClickListener { dismiss(); onClose() }
        }
        findViewById<TextView>(R.id.tv_withdraw).apply {
            text = "去提现"
            setOnClickListener { dismiss(); onWithdraw() }
        }
    }

    companion object {
        fun show(activity: Activity?, balance: String, amount: String, moneyRegionTop: Int, onClose: () -> Unit, onWithdraw: () -> Unit) {
            activity ?: return
            // A tap outside the popup cannot close it, so that gesture never ends the popup
            // without one of the two callbacks.
            XPopup.Builder(activity).dismissOnTouchOutside(false)
                .asCustom(ChatGroupRedArrivedDialog(activity, balance, amount, moneyRegionTop, onClose, onWithdraw)).show()
        }
    }
}
