/*
 * A full-screen popup that shows a withdrawal amount, a task progress bar and a countdown to a
 * deadline. The nested Build class creates it, sets the deadline to 00:00:01 the next day, and
 * wraps the callback. In onCreate the popup fills its views, wires the close and open buttons, and
 * starts a coroutine that dismisses the popup when the deadline passes. Close reports 0 and open
 * reports 1, then each dismisses. Every dismissal also reports 2 from onDismiss, and the wrapper
 * lets only the first of these results through.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.track.action.TrackAction
import com.garrilix.common.base.BaseFullPopupView
import com.garrilix.feed.R
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import unnamed.TextResources
import unnamed.formatDuration

@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    context: Context,
    private val amount: String,
    private val progress: Int,
    private val progressMax: Int,
    private val endTime: Calendar,
    private val type: Int,
    private val dismissOnBackPressed: Boolean,
    private val dismissOnTouchOutside: Boolean,
    private var callback: (Int) -> Unit
) : BaseFullPopupView(context) {
    
    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_task

    /**
     * Each getter calls findViewById on every access and keeps nothing, so these work only once
     * the layout is inflated, from onCreate on.
     */
    private val layTitleIv get() = findViewById<ImageView>(R.id.layTitleIv)
    private val layAmountTv get() = findViewById<TextView>(R.id.layAmountTv)
    private val layUnitTv get() = findViewById<TextView>(R.id.layUnitTv)
    private val progress_bar get() = findViewById<ProgressBar>(R.id.progress_bar)
    private val openIv get() = findViewById<ImageView>(R.id.openIv)
    private val progressTv get() = findViewById<TextView>(R.id.progressTv)
    private val progressCountTv get() = findViewById<TextView>(R.id.progressCountTv)
    private val closeIv get() = findViewById<ImageView>(R.id.closeIv)
    private val countDownTv get() = findViewById<TextView>(R.id.countDownTv)

    private fun setType(type: Int) {
        // Only 1 picks this title image; any other value, including Build's default 0, picks the
        // other one.
        if (type == 1) {
            layTitleIv.setImageResource(R.mipmap.icon_wx_title)
        } else {
            layTitleIv.setImageResource(R.mipmap.icon_zfb_title)
        }
    }

    override fun onCreate() {
        super.onCreate()

        popupInfo.isDismissOnBackPressed = dismissOnBackPressed

        popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside

        setType(type)

        layAmountTv.text = amount
        layUnitTv.text = TextResources.unitName.toString()
        progress_bar.max = progressMax
        progress_bar.progress = progress
        // The finished image shows once progress reaches the maximum: 5 of 5 or 6 of 5 is
        // finished, while 4 of 5 is not.
        openIv.setImageResource(if (progress >= progressMax) R.mipmap.tx_icon_task_video_btn_finish else R.mipmap.tx_icon_task_video_btn_new)
        progressTv.text = progress.toString()
        // With progress 3 and a maximum of 10, the two texts read "3" and "/10".
        progressCountTv.text = "/$progressMax"
        closeIv.setOnClickListener(object : View.OnClickListener {
            @TrackAction(desc = "task弹窗-关闭", key = "cashout-popup-click", name = "cashout")
            override fun onClick(view: View?) {
                // Reports 0 before dismissing, so this result arrives ahead of the 2 that
                // onDismiss sends.
                callback.invoke(0)
                dismiss()
            }
        })
        openIv.setOnClickListener {
            // Reports 1 before dismissing; the 2 from the dismissal that follows is then dropped
            // by the Build wrapper.
            callback.invoke(1)
            dismiss()
        }
        startCountDown()
    }

    private fun startCountDown() {
        // The view is looked up here on the Main thread, before the coroutine moves to IO.
        val countDownView = countDownTv
        // The clock is read off the main thread, but text changes and the closing are posted back
        // to Main. The loop only ends at the deadline or when the scope is cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            val timing = endTime
            while (true) {
                // Remaining milliseconds: with a deadline of 00:00:01 and a clock at 23:59:58,
                // this is 3000.
                val value = timing.timeInMillis - Calendar.getInstance().timeInMillis
                if (value > 0) {
                    withContext(Dispatchers.Main) {
                        countDownView.text = formatDuration(value)
                    }
                    delay(1000L)
                } else {
                    withContext(Dispatchers.Main) {
                        // A click may already have closed the popup, so it is dismissed only if
                        // still showing.
                        if (isShow) {
                            dismiss()
                        }
                    }
                    break
                }
            }
        }
    }

    override fun onDismiss() {
        // Runs on every dismissal, so 2 follows the 0 or 1 from the buttons as well.
        super.onDismiss()
        callback(2)
    }

    override fun getPopupWidth(): Int = 0
    override fun getPopupHeight(): Int = 0
    
    class Build {
        private var payType: Int = 0
        private var callback: (Int) -> Unit = {}
        private var dismissOnBackPressed = true
        private var dismissOnTouchOutside = true
        /**
         * Fixed once per Build instance, so every dialog built from one Build shares the same
         * Calendar object.
         */
        private var endTime: Calendar

        init {
            val calendar = Calendar.getInstance()
            // Adding to DAY_OF_YEAR lets Calendar roll over month and year ends: a builder made at
            // 15:30 on 31 December gets 00:00:01 on 1 January.
            calendar.add(Calendar.DAY_OF_YEAR, 1) // 增加一天
            calendar.set(Calendar.HOUR_OF_DAY, 0) // 时：0
            calendar.set(Calendar.MINUTE, 0) // 分：0
            calendar.set(Calendar.SECOND, 1) // 秒：1

            endTime = calendar
        }

        // Passes only the first result on to the wrapped callback.
        private class CallbackWrapper(
            private var callback: ((Int) -> Unit)?
        ) : (Int) -> Unit {
             
            private fun notifyOnce(result : Int) {
                val function = callback
                if (function != null) {
                    // The field is cleared before the call, so a nested invoke from inside the
                    // callback is ignored.
                    callback = null
                    function(result)
                }
            }
            
            override fun invoke(result: Int) {
                notifyOnce(result)
            }
            
        }

        fun setCallback(action: (Int) -> Unit): Build {
            // Only a callback set here is wrapped; the default no-op is used as it is.
            this.callback = CallbackWrapper(action)
            return this
        }

        fun setPayType(payType: Int): Build {
            this.payType = payType
            return this
        }

        fun build(activity: Activity, amount: String, count: Int, progressMax: Int): WithdrawTaskDialog {
            // count becomes the shown progress. Both dismiss flags stay true, since Build has no
            // setter for them.
            return WithdrawTaskDialog(activity, amount,count,progressMax,endTime, payType, dismissOnBackPressed, dismissOnTouchOutside, callback)
        }
    }
}
