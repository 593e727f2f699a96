/*
 * A centered popup that shows an HTML-formatted permission message in the caller's layout. Its
 * open button dismisses the popup and then runs the confirm action, while its cancel button only
 * dismisses it.
 */
package com.garrilix.permission.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.garrilix.permission.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.VoidAction

/**
 * 权限引导弹窗
 */
class PermissionHintDialog(context: Context, message: String, layoutResId: Int, onConfirm: VoidAction<Unit>) : CenterPopupView(context) {
    /**
     * message, layoutResId and onConfirm must be set before onCreate() runs, or the lateinit reads throw.
     */
    private lateinit var message: String
    private var layoutResId: Int = 0
    private lateinit var onConfirm: VoidAction<Unit>

    /**
     * The constructor arguments are copied here, so the lateinit fields are set before onCreate
     * reads them.
     */
    init {
        this.message = message
        this.layoutResId = layoutResId
        this.onConfirm = onConfirm
    }

    override fun getImplLayoutId(): Int = layoutResId

    override fun onCreate() {
        super.onCreate()
        // If the layout has no view with that id, the message is simply not shown.
        findViewById<TextView>(R.id.tv_content)?.let { tv ->
            tv.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        }
        findViewById<View>(R.id.tvOpen)?.setOnClickListener { onOpenClick(it) }
        findViewById<View>(R.id.tvCancel)?.setOnClickListener { onCancelClick(it) }
    }

    private fun onOpenClick(v: View) {
        // Dismissal happens before the action runs.
        dismiss()
        onConfirm.invoke()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }
}
