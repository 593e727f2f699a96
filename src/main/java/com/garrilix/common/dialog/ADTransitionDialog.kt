package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigStore

/**
 * 广告前的过渡页：显示 guoduye_time 秒（提示文字可换），结束后关闭并回调
 */
@SuppressLint("ViewConstructor")
class ADTransitionDialog(
    private val activity: Activity,
    private val tip: String? = null,
    private val onEnd: () -> Unit
) : CenterPopupView(activity) {

    constructor(activity: Activity, onEnd: () -> Unit) : this(activity, null, onEnd)

    private var ended = false

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_transition

    override fun onCreate() {
        super.onCreate()
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        if (!tip.isNullOrEmpty()) findViewById<TextView>(R.id.tvTransitionTip).text = tip
        val seconds = AppConfigStore.config.guoduye_time?.toFloatOrNull() ?: 0f
        postDelayed({ finish() }, (seconds * 1000).toLong())
    }

    private fun finish() {
        if (ended) return
        ended = true
        dismiss()
        onEnd()
    }

    companion object {
        fun show(activity: Activity?, onEnd: () -> Unit) {
            activity ?: return
            XPopup.Builder(activity).asCustom(ADTransitionDialog(activity, onEnd)).show()
        }

        fun showAd(activity: Activity?, tip: String, onEnd: () -> Unit) {
            activity ?: return
            XPopup.Builder(activity).asCustom(ADTransitionDialog(activity, tip, onEnd)).show()
        }
    }
}
