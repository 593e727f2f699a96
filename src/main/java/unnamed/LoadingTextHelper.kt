/*
 * Chooses the splash progress text: the tool string when the stored setting points to
 * MainActivity, otherwise the feed string, with the progress formatted in.
 */
package unnamed

import android.content.Context
import com.garrilix.common.R

object LoadingTextHelper {
    private val TAG = LoadingTextHelper::class.java.simpleName

    /**
     * 获取启动页进度加载文字
     */
    @JvmStatic
    fun getLoadingText(context: Context, progress: Int): String {
        return if (isToMainActivity()) {
            context.getString(R.string.tool_start_page_loading_text_progress, progress)
        } else {
            context.getString(R.string.feed_start_page_loading_text_progress, progress)
        }
    }

    /**
     * 是否跳转到 MainActivity
     */
    @JvmStatic
    fun isToMainActivity(): Boolean {
        // The default passed is 1; any other stored value selects the feed text.
        return SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY",1) == 1
    }
}
