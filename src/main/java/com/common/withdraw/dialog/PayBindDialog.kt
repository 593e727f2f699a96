/*
 * Shows a full-width centered prompt saying the selected pay type is not yet bound. payType 2 uses
 * the zfb icon and a label built from TextResources.getText20; any other value uses the wx icon
 * and the wechatDesc label. Confirm passes payType to callback, and cancel runs the optional
 * cancelCallback; both then dismiss.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ScreenUtils
import unnamed.TextResources
import unnamed.UnaryFunction
import unnamed.VoidAction

@SuppressLint("ViewConstructor")
class PayBindDialog(
    @NonNull activity: Activity,
    private val payType: Int,
    private val callback: UnaryFunction<in Int, Unit>,
    private val cancelCallback: VoidAction<Unit>? = null
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.screenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        var wechatDesc: String = "微信"
        // bind returns null when contentView is not a data-binding layout; then no text is set and
        // no listener is attached.
        var binding = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)
        binding?.also {
            it.icon.setImageResource(if(payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            it.titleText.text =
                "${if(payType == 2) TextResources.getText20() + "宝" else wechatDesc}${
                    TextResources.getText4()
                }失败"
            it.descText.text =
                "你的${TextResources.getText1()}" +
                "当前还未绑定${if(payType == 2) TextResources.getText20() + "宝" else wechatDesc} \n绑定成功后方可${TextResources.getText36()}～"
            it.cancelBtn.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
            // Unlike the other dialogs here, this one runs the callback before dismiss.
            it.confirmBtn.setOnClickListener {
                callback?.invoke(payType)
                dismiss()
            }
        }

    }
}
