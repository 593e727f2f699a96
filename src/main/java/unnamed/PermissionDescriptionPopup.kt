/*
 * A full-width popup that shows a permission explanation at the top of an activity's window. The
 * init block inflates the layout, sizes the window and looks up the message view once. show sets
 * the text, displays the popup and returns it for chaining. dismissIfShowing closes it only while
 * it is visible.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.garrilix.lib_scan.R

/**
 * 权限说明 PopupWindow
 */
class PermissionDescriptionPopup(val context: Context) : PopupWindow() {


    private var messageView: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.libscan_permission_description_popup, null, false)
                .apply {
                    contentView = this
                }

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable is set, which PopupWindow needs so that outside touches can
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
        isOutsideTouchable = true

        // init view
        messageView = contentView.findViewById(R.id.tv_permission_description_message)

    }


    /**
     * 如果 在显示的话 就关闭
     */
    fun dismissIfShowing() {
        if (!isShowing) {
            return
        }
        dismiss()
    }

    fun show(activity: Activity, msg: String): PermissionDescriptionPopup {
        messageView?.run {
            text = msg
        }
        // The popup is anchored to the decor view with TOP gravity and zero offsets, so it sits at
        // the top edge of the window.
        showAtLocation(activity.window.decorView as ViewGroup, Gravity.TOP, 0, 0)
        return this
    }

}
