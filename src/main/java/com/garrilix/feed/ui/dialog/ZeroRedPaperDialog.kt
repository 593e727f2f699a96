/*
 * A centered popup telling the user their balance is zero. Its text is built from TextResources.
 * The confirm button runs confirmCallback and then closes, the close button only closes, and an ad
 * is loaded into a frame.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.feed.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.TextResources

class ZeroRedPaperDialog(
    context: Context,
    private val adPlan: Boolean?,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_zero_red_paper

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.textView6).text =
            "您的${TextResources.rewardName + TextResources.balanceName}为0\n赶紧去${TextResources.actionVerb + TextResources.rewardName + TextResources.rewardSuffix}吧!"
        findViewById<AppCompatImageView>(R.id.ivConfirm).apply {
            // A null adPlan counts as false and shows the zero-balance button image.
            setImageResource(if (adPlan == true) R.drawable.ic_ad_plan_button else R.drawable.ic_zero_red_button)
            setOnClickListener {
                confirmCallback()
                dismiss()
            }
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Loading starts as soon as the popup is created, before the user presses either button.
        loadAd(findViewById(R.id.flAd))

    }

    private fun loadAd(layout: FrameLayout) {
        (context as Activity).let { activity ->
            AdPresenter(activity).apply {
                setAdInfo(
                    1,
                    TextResources.rewardName + TextResources.balanceName + "0${TextResources.unitName}弹窗"
                )
                showAd(layout, activity)
            }
        }
    }

}
