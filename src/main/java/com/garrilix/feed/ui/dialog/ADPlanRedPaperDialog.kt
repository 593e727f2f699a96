/*
 * Shows a centered popup that reports progress toward a count target. It offers a confirm button
 * and a close button, and loads an ad into its own container. The constructor values drive all of
 * it: shownCount and totalCount set the message and the progress bar, isAdPlanButton picks the
 * confirm image, and confirmCallback runs only on confirm.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.aspect.VoiceClick
import com.garrilix.feed.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.TextResources
import unnamed.VoidAction

class ADPlanRedPaperDialog(
    context: Context,
    private val shownCount: Int,
    private val totalCount: Int,
    private val isAdPlanButton: Boolean?,
    private val confirmCallback: VoidAction<Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_ad_plan_red_paper

    override fun onCreate() {
        super.onCreate()
        // Only an isAdPlanButton of exactly true selects the ad-plan image; false and null both
        // fall back to the other drawable.
        findViewById<AppCompatImageView>(R.id.ivConfirm).apply {
            setImageResource(
                if (isAdPlanButton == true)
                    R.drawable.ic_ad_plan_button
                else
                    R.drawable.ic_zero_red_button
            )
            setOnClickListener(object : View.OnClickListener {
                @VoiceClick
                override fun onClick(view: View) {
                    // The callback runs before dismiss, so the caller acts while the popup is
                    // still attached; closing through ivClose skips the callback entirely.
                    confirmCallback.invoke()
                    dismiss()
                }
            })
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            @VoiceClick
            override fun onClick(view: View) {
                dismiss()
            }
        })
        // The number shown is what is left to reach the target, e.g. shownCount 3 and totalCount 5
        // give 2.
        findViewById<TextView>(R.id.tvContent).text = "再${TextResources.getCountPrefixText()}${totalCount - shownCount}个${TextResources.getCountSuffixText()}${TextResources.getText16()}后可${TextResources.getText36()}"
        // Integer math truncates: 1 of 3 gives 33, and a shownCount equal to totalCount gives 100.
        findViewById<ProgressBar>(R.id.progressBar).progress = shownCount * 100 / totalCount
        showAd(findViewById<FrameLayout>(R.id.flAd))
    }

    /**
     * Builds a fresh presenter on every call, casting the popup's context to Activity, and renders
     * the ad into the given frame.
     */
    private fun showAd(adLayout: FrameLayout) {
        val activity = context as Activity
        val adPresenter = AdPresenter(activity)
        adPresenter.setTip(1, "${TextResources.getText16()}${TextResources.getText39()}未满足弹窗")
        adPresenter.show(adLayout, activity)
    }
}
