/*
 * Shows a full-screen result popup after a withdrawal, switching between a plain success view and
 * a verification view by the result's isIs_big flag. The companion show method keeps one shared
 * popup reference, dismisses any instance still showing, then builds and shows a new one sized to
 * the screen. onCreate binds the layout, hands it an ActionHandler and fills the views from
 * withdrawResult; both handler actions invoke closeListener before dismissing.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogAllWithdrawSuccessBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.PopupBuilders
import unnamed.ScreenUtils
import unnamed.TextResources
import unnamed.VoidAction

@SuppressLint("ViewConstructor")
class AllWithdrawSuccessDialog(
    private val hostActivity: Activity,
    private val withdrawResult: WithdrawResult?,
    private val closeListener: VoidAction<Unit>
) : CenterPopupView(hostActivity) {

    companion object {
        /**
         * Shared by all callers through the companion, so a later show call replaces whatever
         * popup an earlier one left here.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            response: WithdrawResult?,
            closeListener: VoidAction<Unit>
        ): BasePopupView {
            // Only one instance is kept on screen at a time
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            currentPopup = PopupBuilders.create(activity!!).run {
                popupWidth(ScreenUtils.getScreenWidth(activity))
                popupHeight(ScreenUtils.getScreenHeight(activity))
                // The caller's closeListener is wrapped in a lambda, so the dialog reaches it
                // through its own VoidAction.
                asCustom(AllWithdrawSuccessDialog(activity, response) {
                    closeListener.invoke()
                })
            }.show()
            return currentPopup!!
        }
    }

    private var binding: DialogAllWithdrawSuccessBinding? = null

    /**
     * Exposed to the layout through the binding's dialog variable; each action ends by notifying
     * closeListener and then dismissing.
     */
    inner class ActionHandler {

        fun onCloseClick() {
            closeListener.invoke()
            dismiss()
        }

        fun onServiceClick() {
            // The feedback request goes out before the web page opens; the page URL comes from
            // waiter_url and is passed on even when withdrawResult is null.
            NetworkHelper().sendFeedback(null)
            WebViewActivity.start(hostActivity, withdrawResult?.waiter_url, "客服反馈", false)
            closeListener.invoke()
            dismiss()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.dialog = ActionHandler()
            fillContent()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillContent() {
        binding?.let { binding ->
            val amountString = BigDecimal.valueOf(withdrawResult?.money ?: 0.0).stripTrailingZeros().toPlainString()
            // Only an isIs_big of true shows the verification panel with account name and picture;
            // false or a null result shows the success panel.
            if (withdrawResult?.isIs_big == true) {
                binding.smallMoneyText.text = Html.fromHtml(hostActivity.getString(R.string.dialog_withdraw_smaller_money, amountString, TextResources.getText10()), Html.FROM_HTML_MODE_COMPACT)
                binding.accountName.text = withdrawResult?.account_name
                binding.avatarUrl = withdrawResult?.account_pic
                binding.clSuccess.gone()
                binding.sclVerify.visible()
            } else {
                binding.avatarUrl = ""
                binding.moneyText.text = Html.fromHtml(hostActivity.getString(R.string.dialog_withdraw_money, amountString, TextResources.getText10()), Html.FROM_HTML_MODE_COMPACT)
                binding.clSuccess.visible()
                binding.sclVerify.gone()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_all_withdraw_success

}
