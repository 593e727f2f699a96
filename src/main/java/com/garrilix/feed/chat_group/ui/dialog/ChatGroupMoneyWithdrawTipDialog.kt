/*
 * Shows a centred popup with how many more videos remain and how many chances are left today, plus
 * one button that closes it; show does nothing when the activity is null.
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

/** 还差几个视频才能抽奖的提示 */
@SuppressLint("ViewConstructor")
class ChatGroupMoneyWithdrawTipDialog(context: Context, private val videosLeft: Int, private val chancesLeft: Int) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.chat_group_dialog_money_withdraw_tip

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Both counts go in as given, with no range check, so videosLeft 3 and chancesLeft 2 put 3
        // and 2 into the sentence around the text from TextResources.
        findViewById<TextView>(R.id.tv_content).text =
            "再看${videosLeft}个视频即可${TextResources.getText4()}，今日还有${chancesLeft}次机会"
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = "知道了"
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun show(activity: Activity?, videosLeft: Int, chancesLeft: Int) {
            activity ?: return
            XPopup.Builder(activity).asCustom(ChatGroupMoneyWithdrawTipDialog(activity, videosLeft, chancesLeft)).show()
        }
    }
}
