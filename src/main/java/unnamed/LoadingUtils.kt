/*
 * Keeps at most one loading dialog. show dismisses any earlier dialog before building a
 * non-cancelable text dialog, and dismiss clears the reference.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView

/** 全局唯一的加载中弹窗 */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun show(activity: Activity, text: String) {
        dismiss()
        if (!ActivityUtils.isAlive(activity)) return
        dialog = Dialog(activity).apply {
            setContentView(TextView(activity).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(48, 32, 48, 32)
            })
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        // Any exception from dismiss is swallowed, and the reference is cleared either way.
        dialog?.let { if (it.isShowing) runCatching { it.dismiss() } }
        dialog = null
    }
}
