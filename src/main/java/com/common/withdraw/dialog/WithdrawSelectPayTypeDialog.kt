/*
 * Lets the user pick between two pay types in a centered popup and reports the result once through
 * callback: 0 for close, 1 for the wechat option, 2 for the alipay option. payType holds the
 * current choice; it starts at 2, only the two option buttons change it, and confirm reads it.
 * Every reporting path dismisses before calling back.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View

import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

import unnamed.UnaryFunction

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    @NonNull activity: Activity,
    amount:Double,
    private val callback: UnaryFunction<in Int, Unit>,
) : CenterPopupView(activity) {

    /**
     * The default 2 matches the alipay option shown as selected in onCreate, so confirming without
     * touching anything reports 2.
     */
    var payType = 2
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type_common
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("lisi", "onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(contentView)
        binding?.also {
            it.closeBtn.setOnClickListener {
                dismiss()
                callback?.invoke(0)
            }

            // Net effect of these four lines: alipayBtn is selected, wechatBtn is not, and the
            // alipay check mark is visible. wechatCheck keeps whatever visibility the layout gives
            // it.
            it.wechatBtn.isSelected = true
            it.alipayBtn.isSelected = true
            it.wechatBtn.isSelected = false
            it.alipayCheck.visibility = View.VISIBLE
            it.wechatBtn.setOnClickListener {
                payType = 1
                binding.wechatBtn.isSelected = true
                binding.alipayBtn.isSelected = false
                binding.wechatCheck.visibility = View.VISIBLE
                binding.alipayCheck.visibility = View.GONE
            }
            it.alipayBtn.setOnClickListener {
                payType = 2
                binding.alipayBtn.isSelected = true
                binding.wechatBtn.isSelected = false
                binding.alipayCheck.visibility = View.VISIBLE
                binding.wechatCheck.visibility = View.GONE
            }
            it.confirmBtn.setOnClickListener {
                // Any payType other than 2 reports 1.
                if(payType == 2) {
                    dismiss()
                    callback?.invoke(2)
                }else {
                    dismiss()
                    callback?.invoke(1)
                }
            }
        }

    }

    fun setChecked(checked:Boolean) {

    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("lisi", "onDismiss---")
    }
}
