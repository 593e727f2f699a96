/*
 * Full-width popup, built once in the constructor from a layout, that shows a message at the top
 * of an activity's window and closes when the user touches outside it. showWithMessage sets the
 * text before showing and returns the same window, so the caller can keep it for a later
 * dismissIfShowing.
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
import com.garrilix.tool2.R

class PermissionPopupWindow(val context: Context) : PopupWindow() {


    private var messageView: TextView? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_permission, null, false)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
        isOutsideTouchable = true

        // Looked up once and cached. If the layout has no view with this id, the field stays null
        // and showWithMessage skips setting the text.
        messageView = contentView.findViewById(R.id.tv_permission_description_message)
    }


    /*
    * 如果window正在显示则隐藏。
    * */
    fun dismissIfShowing() {
        if (!isShowing) return
        dismiss()
    }

    /*
    * 显示窗体
    * */
    fun showWithMessage(activity: Activity, msg: String): PermissionPopupWindow {

        messageView?.text = msg

        showAtLocation(activity.window.decorView as ViewGroup, Gravity.TOP, 0, 0)
        return this
    }


}
