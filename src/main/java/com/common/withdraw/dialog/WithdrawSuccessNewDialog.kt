/*
 * Shows a success popup with the amount received, a title and an HTML hint, with its icon chosen
 * by payType. The public constructor stores all values in fields, which onCreate reads when the
 * popup content is created. doMeasure then stretches the content to the screen height plus 100.
 * Close reports 0 and confirm reports 1 through resultCallback, each after dismissing.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ScreenUtils
import unnamed.TextResources
import unnamed.UnaryFunction

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog : CenterPopupView {
    private var money: Float = 0f
    private var title: String? = null
    private var hintText: String? = null
    private var payType: Int = 0
    /**
     * Only the public constructor sets this; the no-arg constructor leaves it unassigned.
     */
    private lateinit var resultCallback: UnaryFunction<in Int, Unit>

    protected constructor() : super(null) {}

    constructor(context: Context, money: Float, title: String?, hintText: String?, payType: Int, resultCallback: UnaryFunction<in Int, Unit>) : super(context) {
        this.money = money
        this.title = title
        this.hintText = hintText
        this.payType = payType
        this.resultCallback = resultCallback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.screenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dims what is behind the dialog to 0.7. dimAmount only takes effect together with
        // FLAG_DIM_BEHIND. Skipped when dialog is null.
        if (dialog != null) {
            val lp = dialog?.getWindow()?.getAttributes()
            lp!!.dimAmount = 0.7f // 黑暗度
            dialog?.getWindow()?.setAttributes(lp)
            dialog?.getWindow()
                ?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        var binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)
        binding?.also {
            Log.e("lisi", "moneyTv:" + it.moneyText)
            // The amount uses Kotlin Float text, e.g. money 1f shows +1.0 and 0.3f shows +0.3.
            it.moneyText.text = "+" + money

            it.successIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0
            );
            // The fixed first line and hintText are joined with <br> and parsed as HTML, so
            // hintText can carry its own markup, such as line breaks or styling.
            val text = Html.fromHtml(
                "收到一个新的" + TextResources.getText36() + TextResources.getText39() + "<br>"
                        + hintText
            )
            it.descText.text = text
            it.titleText.text = title

            it.closeBtn.setOnClickListener {
                dismiss()
                resultCallback?.invoke(0)
            }
            it.confirmBtn.setOnClickListener {
                dismiss()
                resultCallback?.invoke(1)
            }
        }
    }

    override fun doMeasure() {
        super.doMeasure()
        // This runs after super.doMeasure so the forced height replaces what the library measured;
        // e.g. a screen height of 2340 gives 2440.
        val lp = popupContentView.layoutParams
        lp.height = ScreenUtils.screenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = lp
    }
}
