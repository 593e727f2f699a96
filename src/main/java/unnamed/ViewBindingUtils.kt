/*
 * Data-binding adapters for View: a click listener that ignores taps arriving too soon after the
 * last accepted one, plus helpers that turn a Boolean into a visibility. The click path reads and
 * writes a last-click uptime stored as a view tag, either on the clicked view or shared on its
 * Activity's decorView.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R
import com.garrilix.common.aspect.VoiceClick

/**
 * 数据绑定扩展
 */

object ViewBindingUtils {

    //扩展单次点击事件View
    @BindingAdapter(value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"], requireAll = false)
    @JvmStatic
    fun View.onSingleClick(
        singleClickInterval: Long? = 800,
        isShareSingleClick: Boolean? = true,
        listener: UnaryFunction<View, Unit>
    ) {
        this.setOnClickListener(object : View.OnClickListener {
            // @VoiceClick 由 VoiceAspect 切面在编译期织入处理
            @VoiceClick
            override fun onClick(it: View) {
                // 共享时以所在 Activity 的 decorView 记录上次点击时间
                val decorView = when (isShareSingleClick) {
                    // Shared mode (also when the layout leaves the attribute out) keeps one
                    // timestamp on the Activity's decorView, so a different view tapped within
                    // the interval is ignored too.
                    true, null -> ActivityUtils.findActivity(this@onSingleClick)?.window?.decorView ?: this@onSingleClick
                    else -> this@onSingleClick
                }
                // A missing tag, or one that is not a Long, counts as 0, so the first tap passes
                // once device uptime is at least the interval.
                val lastClickMillis = when (val lastClickMillis = decorView.getTag(
                    R.id.single_click_tag_last_single_click_millis
                ) as? Long) {
                    null -> 0L
                    else -> lastClickMillis
                }
                // With an interval of 800 and a stored 10000, a tap at 10500 gives 500 and is
                // dropped without touching the tag, while a tap at 10800 gives 800 and is
                // accepted.
                if (SystemClock.uptimeMillis() - lastClickMillis >= (singleClickInterval ?: 800)) {
                    // The time is stored before the listener runs, so taps during the listener are
                    // measured against this one.
                    decorView.setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis())
                    listener.invoke(this@onSingleClick)
                }
            }
        })
    }

    //扩展View 可见不可见
    @BindingAdapter("visibleInvisible")
    @JvmStatic
    fun View.setVisibleInvisible(visible: Boolean) {
        visibility = if (visible) {
            View.VISIBLE
        } else {
            // INVISIBLE still keeps the view's layout space.
            View.INVISIBLE
        }
    }

    /**
     * Delegates to setVisibleGone, so false yields GONE, not INVISIBLE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleGone(visible)

    //扩展View 可见/隐藏(GONE)
    @BindingAdapter("visibleGone")
    @JvmStatic
    fun View.setVisibleGone(visible: Boolean) {
        visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE drops the view from layout, unlike INVISIBLE.
            View.GONE
        }
    }


}
