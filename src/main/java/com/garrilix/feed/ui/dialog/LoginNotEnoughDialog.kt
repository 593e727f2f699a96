/*
 * Shows a full-screen centred popup with the user's login day count and a formatted tip built
 * around tipDays. The companion show() dismisses any instance still on screen, then builds a new
 * one through XPopupFactory, sized to the screen's width and height. It shows that instance and
 * remembers it in currentView. When the popup is created, onCreate binds the layout, hands the
 * binding a ClickHandler whose confirm only dismisses, and fills both texts.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogLoginNotEnoughBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DisplayUtils
import unnamed.TextResources
import unnamed.XPopupFactory

@SuppressLint("ViewConstructor")
class LoginNotEnoughDialog(activity: Activity, private val loginDays: Int?, private val tipDays: Int?) : CenterPopupView(activity) {

    private var binding: DialogLoginNotEnoughBinding? = null

    companion object {

        /**
         * Shared across calls so each show() can close the previous popup; nothing in this class
         * resets it to null after a dismissal.
         */
        private var currentView: BasePopupView? = null

        fun show(activity: Activity?, loginDays: Int?, tipDays: Int?): BasePopupView {

            // Comparing with true also covers a null currentView on the first call, when there is
            // nothing to dismiss.
            if (currentView?.isShow() == true) {
                currentView?.dismiss()
            }

            XPopupFactory.create(activity!!).run {
                popupWidth(DisplayUtils.getScreenWidth(activity))
                popupHeight(DisplayUtils.getScreenHeight(activity))
                LoginNotEnoughDialog(activity, loginDays, tipDays).apply {
                    asCustom(this)
                    show()
                    // Assigned right after show(), so the non-null assertion on the return below
                    // holds whenever this block completes.
                    currentView = this
                }
            }

            return currentView!!
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTipText() {

        binding?.let {
            // loginDays is nullable, so a null value is shown as the text "null" in this label.
            it.mLoginDaysText.text = "当前登录天数:${loginDays}"
            // The string resource gets tipDays first and then five TextResources pieces in this
            // exact order, so its placeholders must be numbered to match.
            it.mTipView.text = Html.fromHtml(context.getString(R.string.dialog_login_not_enough_tip,
                    tipDays,
                    TextResources.getText36(),
                    TextResources.getText13(),
                    TextResources.getText16(),
                    TextResources.getText13(),
                    TextResources.getText36(),
            ), Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * Declared inner so onConfirm can reach the enclosing popup's dismiss().
     */
    inner class ClickHandler {

        fun onConfirm() {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_login_not_enough

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // The binding only exists from here on, so updateTipText called any earlier would do
        // nothing.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.dialog = ClickHandler()
            updateTipText()
        }
    }
}
