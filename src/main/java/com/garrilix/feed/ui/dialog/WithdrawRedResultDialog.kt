/*
 * Shows a withdrawn money amount in a dimmed, full-width popup and sizes the amount text by its
 * length. Close only dismisses, while continue dismisses and then runs callback. dismissCallback
 * is tied to onDismiss, so it runs on every dismissal, including the one started by continue.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogWithdrawRedResultBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DisplayUtils
import unnamed.throttleClick

open class WithdrawRedResultDialog(activity: Activity, private val money: String, private val callback: () -> Unit, private val dismissCallback: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_red_result
    }

    override fun getMaxWidth(): Int {
        return DisplayUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val params = dialog?.window?.attributes

            // 设置弹窗背景变暗程度
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWithdrawRedResultBinding>(contentView)
        binding?.apply {
            moneyTv.text = money
            // Amounts longer than 4 characters get no lift, 40 size text and a 30 dp top margin.
            // For example, "12.50" is shrunk this way, while "8.88" keeps 63, a 6 dp lift and a 14
            // dp margin.
            moneyLayout.translationY = -DisplayUtils.dpToPx(context, if (money.length > 4) 0f else 6f).toFloat()
            moneyTv.textSize = if (money.length > 4) 40f else 63f
            // The cast assumes the parent layout gives moneyTv margin parameters; otherwise it
            // throws.
            val layoutParams = moneyTv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DisplayUtils.dpToPx(context, if (money.length > 4) 30f else 14f)
            moneyTv.layoutParams = layoutParams

            closeIv.throttleClick {
                dismiss()
            }
            continueTv.throttleClick {
                dismiss()
                callback.invoke()
            }
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback.invoke()
    }
}
