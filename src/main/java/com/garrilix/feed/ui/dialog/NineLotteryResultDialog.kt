/*
 * Result popup for the nine-grid lottery that reports the user's choice through the callback given
 * to setResultSelectCall. The style value picks two things: whether the continue label carries the
 * small ad icon, and which code the continue tap reports. Styles 0 and 2 show the icon and report
 * 1, style 1 shows no icon and reports 2, and the close button always reports 0. onCreate dims the
 * window, binds the layout, loads a bottom ad tagged with the button text and records a view
 * event. onShow then stretches the content past the screen height.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.aspect.VoiceClick
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogNineLotteryResultBinding
import unnamed.Analytics
import unnamed.DisplayUtils
import unnamed.TextResources

@SuppressLint("ViewConstructor")
class NineLotteryResultDialog(context: Context) : BaseCenterPopup(context) {

    /**
     * Defaults to 0. A value other than 0, 1 or 2 leaves the icon unchanged, and continue then
     * reports nothing and just dismisses.
     */
    private var style = 0
    /**
     * lateinit, so setResultSelectCall must run before either button is tapped, otherwise reading
     * it throws.
     */
    private lateinit var selectCallback: (Int) -> Unit

    fun setResultSelectCall(style: Int, callback: (Int) -> Unit) {
        this.style = style
        this.selectCallback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery_result

    override fun getMaxWidth(): Int {
        return DisplayUtils.getScreenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The dim amount takes effect only together with FLAG_DIM_BEHIND, and the changed
        // attributes must be written back to the window.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            // 设置弹窗背景变暗程度
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val binding = DataBindingUtil.bind<DialogNineLotteryResultBinding>(contentView)
        binding?.apply {
            continueTv.text = "继续" + TextResources.getText8()
            when (style) {
                0 -> {
                    continueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_samll_ad, 0, 0, 0)
                }

                1 -> {
                    continueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                }

                2 -> {
                    continueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_samll_ad, 0, 0, 0)
                }
            }
            // Runs after the label is set, so the ad tag carries the prefix plus the full continue
            // text.
            showBottomAd(adContainer, BottomADParam(true, "九宫格-" + continueTv.text, ""))
            closeIv.setOnClickListener(object : View.OnClickListener {
                @VoiceClick
                override fun onClick(view: View?) {
                    // The choice is reported before dismiss(), while the popup is still open.
                    selectCallback.invoke(0)
                    dismiss()
                }
            })
            continueTv.setOnClickListener(object : View.OnClickListener {
                @VoiceClick
                override fun onClick(view: View?) {
                    when (style) {
                        0 -> {
                            selectCallback.invoke(1)
                        }

                        1 -> {
                            selectCallback.invoke(2)
                        }

                        2 -> {
                            selectCallback.invoke(1)
                        }
                    }
                    dismiss()
                }
            })
        }
        Analytics.getInstance().trackEvent(AppConstants.appContext, "ctxtq_lose_view");
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // The height is the screen height plus 100 px; for example, a 2340 px screen gives 2440
        // px.
        layoutParams.height = DisplayUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDismiss() {
        super.onDismiss()
        Analytics.getInstance().trackEvent(AppConstants.appContext, "ctxtq_lose_view");
    }
}
