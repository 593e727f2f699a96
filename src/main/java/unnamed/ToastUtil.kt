/*
 * Shows short toasts one at a time: each new toast cancels the one before it. The message and
 * resource overloads all go through the application context.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.garrilix.common.app.AppConstants

object ToastUtil {
    private var lastToast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        lastToast?.cancel()
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        lastToast = toast
        toast.show()
    }


    /**
     * A null message returns early, so the current toast is neither cancelled nor replaced.
     */
    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, toLogin: Boolean = false) {
        showToast(AppConstants.appContext, msg ?: return)
    }

    @JvmStatic
    fun show(@StringRes resId: Int) {
        showToast(AppConstants.appContext, AppConstants.appContext.getString(resId))
    }

    @JvmStatic
    fun showToast(msg: String) = show(msg)
}

typealias ToastUtil2 = ToastUtil
