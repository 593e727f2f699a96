/*
 * Shows a centered tip that something has run short, choosing its wording by tipType, and reports
 * the user's answer through callback. onCreate dims the window behind and assembles the text from
 * TextResources pieces. doMeasure stretches the content to the screen height plus 100, as
 * WithdrawSuccessNewDialog does.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager

import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ScreenUtils
import unnamed.TextResources
import unnamed.UnaryFunction

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    @NonNull activity: Activity,
    @NonNull private val tipType: Int,
    private val callback: UnaryFunction<in Int, Unit>
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.screenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()


        // Same dimming as WithdrawSuccessNewDialog: 0.7 with FLAG_DIM_BEHIND, skipped when dialog is
        // null.
        if (dialog != null) {
            val lp = dialog?.getWindow()?.getAttributes()
            lp!!.dimAmount = 0.7f // 黑暗度
            dialog?.getWindow()?.setAttributes(lp)
            dialog?.getWindow()
                ?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        var binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)
        binding?.also {
            // tipType 0 selects text ending in 不足 (insufficient), built from getText1, getText16
            // and getText26. Any non-zero value, e.g. 1, selects the message that today's count is
            // used up and to come back tomorrow.
            it.titleText.text =
                if (tipType != 0) "可${TextResources.getText36()}次数不足" else "${TextResources.getText1()}${TextResources.getText16()}${TextResources.getText26()}不足"
            it.messageText.text =
                if (tipType != 0) "今日“极速${TextResources.getText36()}”${TextResources.getText36()}次数已\n用完，明日再来${TextResources.getText36()}吧~" else "${TextResources.getText38()}更多${TextResources.getText16()}" +
                        "再来${TextResources.getText36()}吧~"

            // Both buttons dismiss; cancel reports 0 and confirm 1.
            it.cancelBtn.setOnClickListener {
                dismiss()
                callback?.invoke(0)
            }
            it.confirmBtn.setOnClickListener {
                dismiss()
                callback?.invoke(1)
            }
        }
    }

    override fun doMeasure() {
        super.doMeasure()
        // The height is forced after super.doMeasure; e.g. a screen height of 1920 gives 2020.
        val lp = popupContentView.layoutParams
        lp.height = ScreenUtils.screenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = lp
    }

}
