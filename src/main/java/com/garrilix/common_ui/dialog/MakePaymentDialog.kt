/*
 * Shows a popup reporting a reward amount and passes the user's choice to a single Int callback.
 * onCreate sets everything up once the layout from getImplLayoutId exists: it plays a sound,
 * colours the views by payType, applies the btnType and hideClose options, counts the amount up
 * from zero, wires the buttons and may load a bottom ad. The button handlers and onDismiss share
 * dismissCallbackEnabled. A button tap sends 0 or 1 and blocks the later 2, so 2 arrives only when
 * neither button fired.
 */
package com.garrilix.common_ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.AdContainerPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseFullPopupView
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.common_ui.R
import unnamed.AppConfigStore
import unnamed.ClickThrottle
import unnamed.SoundManager
import unnamed.TextResources

@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val amount: String, private val payType: Int = 0,
    private val desc: String = "",
    private val moduleType: String,
    private val showBottomAd: Boolean,
    private val btnType: Int? = 1,
    private val btnText:String?="",
    private val hideClose:Boolean?=false,
    private var callback: (Int) -> Unit
) :
    BaseFullPopupView(context) {

    // Callback codes: 0 closed, 1 opened, 2 dismissed otherwise (only while this is true)
    private var dismissCallbackEnabled: Boolean = true

    /**
     * Default title. When btnType is -1, onCreate shows different text but leaves this field
     * unchanged.
     */
    private var title: String = "你已获得${TextResources.rewardName}"
    private var titleIconRes: Int = R.mipmap.icon_make_payment_title



    /**
     * Type 1 gets the green palette and icon_wx_big. Every other value, including the default
     * payType 0, gets the blue palette and icon_zhifubao. It looks views up by id, so it is called
     * from onCreate after super.onCreate().
     */
    private fun setType(type: Int) {
        if (type == 1) {
            (findViewById<ShapeConstraintLayout>(R.id.subContentLay)).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#38C622"))
                setStrokeColor(Color.parseColor("#128400"))
                intoBackground()
            }
            (findViewById<ShapeTextView>(R.id.openIv)).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#38C622"))
                intoBackground()
            }
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)

            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)

        } else {
            (findViewById<ShapeConstraintLayout>(R.id.subContentLay)).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#1576FB"))
                setStrokeColor(Color.parseColor("#0055A5"))
                intoBackground()
            }

            (findViewById<ShapeTextView>(R.id.openIv)).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#1576FB"))
                intoBackground()
            }
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)

            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

    /**
     * Returns without doing anything if the given view has no adContainerFly.
     */
    private fun loadBottomAd(view: View) {
        val bottomAdCon: FrameLayout = view.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (AppConstants.adConfig.isAdDisabled()) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            bottomAdCon.visibility = View.INVISIBLE
            return
        }
        // The presenter needs an Activity, so with any other Context no ad is loaded and the
        // container stays as inflated.
        if (context is Activity) {
            val presenter = AdContainerPresenter.getInstance(context as Activity)
            presenter.prepare( true,moduleType,"" )
            presenter.show(context as Activity, bottomAdCon)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_payment
    }

    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        SoundManager.playEffect(SoundManager.getCoinWithdrawType())
        setType(payType)

        val titleIv = findViewById<ImageView>(R.id.titleView)
        val titleTv = findViewById<TextView>(R.id.layTitleTv)
        val openIv = findViewById<TextView>(R.id.openIv)
        val subDescTv = findViewById<TextView>(R.id.descTv)
        val closeIv = findViewById<View>(R.id.closeIv)
        val guideAnim = findViewById<LottieAnimationView>(R.id.guide_anim)


        titleTv.text = title
        titleIv.setImageResource(titleIconRes)

        Log.e("tester","btnType:"+btnType)

        // btnType -1 hides the guide animation, puts btnText on the button and overrides the
        // title. Other values, including null, leave these as set above.
        if(btnType==-1){
            guideAnim.visibility=View.GONE
            openIv.text=btnText
            titleTv.text = "请联系客服审核"
        }

        // Only an explicit true hides close; null and false both keep it visible.
        closeIv.visibility=if(hideClose==true){
            View.GONE
        }else{
            View.VISIBLE
        }

        val amountNfv = findViewById<NumberFlipView>(R.id.layAmountTv)

        // An amount that does not parse, such as "abc", animates to 0.
        val value: Float = amount.toFloatOrNull() ?: 0f
        val maxChangeTime = 30f
        val timeUnit = 1000L
        var dfminChangeValue = 0.05f

        // Grow the step until the animation needs fewer than maxChangeTime steps
        while (value / dfminChangeValue >= maxChangeTime) {
            // Each pass adds 1, not 0.05. For value 10, 10/0.05 = 200, so the step becomes 1.05,
            // and 10/1.05 ≈ 9.5 ends the loop. For value 1, 1/0.05 = 20, so the step stays 0.05.
            dfminChangeValue++
        }

        // Whole amounts of 100 or more drop decimals, so 100 shows as "100". 99 and 150.5 keep two
        // places and show as "99.00" and "150.50".
        val amountFormat = if (value >= 100 && (value - value.toInt()) == 0f) {
            "%.0f"
        } else {
            "%.2f"
        }

        // Both branches make the same call: count from 0 to value over timeUnit using the computed
        // step.
        if (amount.split(".").size >= 2) {
            amountNfv.setText(0f, value, timeUnit, dfminChangeValue, amountFormat)

        } else {
            amountNfv.setText(
                0f,
                value,
                timeUnit,
                dfminChangeValue,
                amountFormat
            );
        }

        closeIv.setOnClickListener {
            // Clearing the flag before dismiss() stops onDismiss from also sending 2.
            dismissCallbackEnabled = false
            callback(0)
            dismiss()
        }

        openIv.setOnClickListener {
            // Unlike close, open is gated by ClickThrottle.isAllowed(). A rejected tap sends
            // nothing and leaves the dialog open.
            if (ClickThrottle.isAllowed()) {
                dismissCallbackEnabled = false
                callback(1)
                dismiss()
            }
        }

        if (TextUtils.isEmpty(desc)) {
            findViewById<TextView>(R.id.descTv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.descTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.descTv).text = desc
        }
        // btnType -1 always shows the desc line; otherwise it follows desc above.
        if(btnType==-1){
            subDescTv.visibility=View.VISIBLE
        }

        // The ad needs both the constructor flag and the stored dialog bottom ad switch.
        if (showBottomAd && AppConfigStore.store.isDialog_bottom_ad_switch()) {
            loadBottomAd(rootView)
        }
    }

    /**
     * Replaces the constructor callback for all three codes. Any code sent before this call went
     * to the previous callback.
     */
    fun setCallback(callback: (Int) -> Unit): MakePaymentDialog {
        this.callback = callback
        return this  // for method chaining
    }

    override fun onDismiss() {
        super.onDismiss()
        // Code 2 covers any dismissal not started by the close or open button.
        if (dismissCallbackEnabled) callback(2)
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

}
