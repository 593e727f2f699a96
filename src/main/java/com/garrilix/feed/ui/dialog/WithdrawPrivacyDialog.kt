/*
 * Confirmation popup for a withdrawal privacy notice. The subtitle is filled from a string
 * resource that takes an app name argument. Confirm reports true and then dismisses, while cancel
 * only dismisses, so the callback is never given false from here.
 */
package com.garrilix.feed.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.feed.R
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(context: Context, private val confirmCallback: (Boolean) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_confirm

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_sub_title).text = context.getString(R.string.withdraw_privacy, "福袋点点")

        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener(this::onCancelClick)
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss(), while the popup is still attached.
        confirmCallback.invoke(true)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
