/*
 * Shows a bottom popup hint with add and cancel buttons. The layout named by getImplLayoutId is
 * bound in onCreate, and each button runs its optional callback and then closes the popup.
 */
package com.garrilix.feed.module.appwidget.dialog

import android.content.Context
import com.garrilix.feed.R
import com.garrilix.feed.databinding.WidgetDialogAddWidgetHintBinding
import com.lxj.xpopup.core.BottomPopupView
import unnamed.TextResources
import unnamed.VoidAction

class AddWidgetHintDialog(
    context: Context,
    private var onAdd: VoidAction<Unit>? = null,
    private var onCancel: VoidAction<Unit>? = null
) : BottomPopupView(context) {
    private lateinit var dataBinding: WidgetDialogAddWidgetHintBinding

    fun getOnAdd(): VoidAction<Unit>? {
        return onAdd
    }

    fun getOnCancel(): VoidAction<Unit>? {
        return onCancel
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_dialog_add_widget_hint
    }


    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout inflated from getImplLayoutId, so binding can only happen
        // here. dataBinding stays unset before onCreate runs.
        dataBinding = WidgetDialogAddWidgetHintBinding.bind(popupImplView)
        dataBinding.click = ClickHandler()
        dataBinding.tvContent.text="随时随地领${TextResources.getText16()}"
    }

    inner class ClickHandler {
        /**
         * A null callback is skipped and the popup still closes. The callback always runs before
         * dismiss.
         */
        fun onAddClick() {
            onAdd?.invoke()
            dismiss()
        }

        fun onCancelClick() {
            onCancel?.invoke()
            dismiss()
        }

    }

}
