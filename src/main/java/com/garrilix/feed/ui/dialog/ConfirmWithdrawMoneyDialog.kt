/*
 * Shows a full-screen confirmation popup before a withdrawal, presenting the amount, user level
 * and ratio, with a link to the rules page. The companion show method shares one popup reference,
 * dismisses any instance still showing and then builds a screen-sized replacement. The bound
 * WithdrawActionHandler decides the outcome: only the withdraw action reaches withdrawListener,
 * cancel just dismisses, and the rule link opens a web page while leaving the popup up.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogConfirmWithdrawMoneyBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ClickThrottle
import unnamed.PopupBuilders
import unnamed.ScreenUtils
import unnamed.TextResources
import unnamed.VoidAction

@SuppressLint("ViewConstructor")
class ConfirmWithdrawMoneyDialog(
    activity: Activity,
    private val money: String?,
    private val userLevel: String?,
    private val ratio: String?,
    private val ruleUrl: String?,
    private val withdrawListener: VoidAction<Unit>
) : CenterPopupView(activity) {


    companion object {
        /**
         * Lives in the companion, so it outlives each popup and is what the next show call checks
         * and dismisses.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            money: String?,
            userLevel: String?,
            ratio: String?,
            ruleUrl: String?,
            withdrawListener: VoidAction<Unit>
        ): BasePopupView {
            // Only one instance is kept on screen at a time
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            currentPopup = PopupBuilders.create(activity!!).run {
                popupWidth(ScreenUtils.getScreenWidth(activity))
                popupHeight(ScreenUtils.getScreenHeight(activity))
                asCustom(ConfirmWithdrawMoneyDialog(activity, money, userLevel, ratio, ruleUrl) {
                    withdrawListener.invoke()
                })
            }.show()
            return currentPopup!!
        }
    }

    private var binding: DialogConfirmWithdrawMoneyBinding? = null

    inner class WithdrawActionHandler {

        fun onCancelClick() {
            dismiss()
        }

        fun onWithdrawClick() {
            // The listener fires before dismiss, so it runs while the popup is still attached.
            withdrawListener.invoke()
            dismiss()
        }

        fun onRuleClick() {
            // Ignore repeated taps within 800 ms
            if (!ClickThrottle.isAllowed("goRule()", 800))
                return
            WebViewActivity.start(context, ruleUrl, "${TextResources.getText36()}规则", true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.dialog = WithdrawActionHandler()
            fillViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillViews() {
        binding?.let { binding ->
            binding.mMoneyButton.text = Html.fromHtml(context.getString(R.string.dialog_withdraw_money, money, TextResources.getText10()), Html.FROM_HTML_MODE_COMPACT)
            binding.setUserLevel(userLevel)
            binding.setRatio(ratio)
            // The underline is set on the text's paint rather than through markup.
            binding.mRuleText.paint.isUnderlineText = true
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_confirm_withdraw_money

}
