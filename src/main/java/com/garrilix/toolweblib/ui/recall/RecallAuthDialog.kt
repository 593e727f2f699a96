/*
 * A centred popup that warns that withdrawing the privacy agreement means losing the full features
 * of the app. show builds it through PopupHelper's builder with the matching theme and animation,
 * then displays it. onCreate binds the popup's inflated layout, gives it a click handler and fills
 * the title with the app name. The handler either dismisses the popup or opens the system details
 * page for this app.
 */
package com.garrilix.toolweblib.ui.recall

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.garrilix.toolweblib.R
import com.garrilix.toolweblib.databinding.LibToolWebDialogRecallAuthBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.PopupHelper

@SuppressLint("ViewConstructor")
class RecallAuthDialog(private val mContext: Context) : CenterPopupView(mContext) {
    /**
     * Supplies the layout that onCreate later binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.lib_tool_web_dialog_recall_auth
    }


    /**
     * Null until onCreate binds the popup's view, so each use goes through a safe call.
     */
    private var binding: LibToolWebDialogRecallAuthBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(this.getPopupImplView())
        binding?.setDialogHandler(RecallAuthClickHandler())
        binding?.titleText?.let {
            // The app name from PopupHelper.getAppName replaces the single %s in the message.
            it.text = String.format("如您撤回隐私协议，将无法体验%s的全部功能",PopupHelper.getAppName(getContext()))
        }
    }

    inner class RecallAuthClickHandler {
        fun dismissDialog() {
            this@RecallAuthDialog.dismiss()
        }

        fun openAppSettings(){
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package:" URI selects this app's own details page.
                    data = Uri.parse("package:${mContext.packageName}")
                }
                mContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun show(mContext: Context) {
            val builder = PopupHelper.getBuilder(mContext)
            builder.isDarkTheme(PopupHelper.isDarkTheme(mContext))
            builder.popupAnimation(PopupHelper.getAnimationType(mContext))
            val popupView: BasePopupView = RecallAuthDialog(mContext)
            // asCustom carries the builder's theme and animation onto this popup, so it must run
            // before show.
            builder.asCustom(popupView)
            popupView.show()
        }

    }
}
