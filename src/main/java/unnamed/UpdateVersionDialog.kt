/*
 * Shows an update notice in a dialog fragment. A show overload stores the version info in a field
 * and then shows the dialog under TAG, and onCreateView fills the layout from that field. The info
 * is kept in neither the arguments nor the saved state. A dialog that the system rebuilds
 * therefore has no info and dismisses itself.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.feed.R

/**
 * 新版本提示：版本说明，"立即更新"打开下载地址
 */
class UpdateVersionDialog : DialogFragment() {

    companion object {
        const val TAG = "UpdateVersionDialog"
    }

    private var info: UpdateInfoBean? = null

    fun show(fragment: Fragment, info: UpdateInfoBean) = show(fragment.childFragmentManager, info)

    fun show(activity: FragmentActivity, info: UpdateInfoBean) = show(activity.supportFragmentManager, info)

    private fun show(manager: FragmentManager, info: UpdateInfoBean) {
        this.info = info
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 重建后没有版本信息，直接关闭
        val info = info ?: return null.also { dismissAllowingStateLoss() }
        val view = inflater.inflate(R.layout.dialog_update_version, container, false)
        view.findViewById<TextView>(R.id.tvUpdateTitle).text = "发现新版本"
        view.findViewById<TextView>(R.id.tvUpdateContent).text = info.content ?: ""
        view.findViewById<View>(R.id.tvUpdateNow).setOnClickListener {
            if (!info.url.isNullOrEmpty()) {
                // Opens the address with whatever app handles ACTION_VIEW. A null or empty url
                // skips this, and the button only closes the dialog.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
            }
            dismiss()
        }
        view.findViewById<View>(R.id.tvUpdateLater).setOnClickListener { dismiss() }
        return view
    }
}
