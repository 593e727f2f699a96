/*
 * Shows an about screen with the app version and a fixed content string, and routes taps from the
 * data-bound layout to web pages or a confirmation dialog. initData fills the view model's title
 * and content values, which the layout reads through the vm binding set in initView. ProxyClick,
 * bound as click, supplies the handlers. The throttled withdraw handler opens the system
 * app-details settings only from the dialog's callback.
 */
package com.garrilix.feed.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.databinding.ToolAboutUsFragmentBinding
import com.garrilix.feed.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.feed.viewmodel.ToolAboutUsViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppInfoUtils
import unnamed.ClickThrottle
import unnamed.SettingsStore

class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolAboutUsFragmentBinding>() {

    override fun initData() {
        // The title is "v" followed by the version name, so a version name of 1.2.0 shows as
        // v1.2.0.
        mViewModel.getTitle().value = "v" + AppInfoUtils.getVersionName()
        mViewModel.getContent().value = "福袋点点"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.toolbar.titleBar.setTitle("关于我们")
        mDatabind.toolbar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The back button finishes the whole host activity; if the fragment is detached,
                // activity is null and nothing happens.
                activity?.finish()
            }
        })
    }
    override fun onDestroyView() {

        super.onDestroyView()
    }

    inner class ProxyClick {
        fun openUserAgreement() {
            // The page URL is read from SettingsStore under a key, and that same key string is
            // shown as the page title.
            WebViewActivity.start(mActivity, SettingsStore.getString("用户协议"), "用户协议", true)
        }
        fun openThirdPartySdkList() {
            WebViewActivity.start(mActivity, SettingsStore.getString("第三方SDK列表"), "第三方SDK列表", true)
        }
        fun toBackUserAgreement() {
            // A tap rejected by ClickThrottle returns here, so rapid taps cannot stack several
            // dialogs.
            if (!ClickThrottle.isAllowed()) return
            val builder = XPopup.Builder(activity)
            // The lambda is the dialog's confirm action: it opens this app's system details page,
            // addressed by a package: URI built from the activity's package name.
            val dialog: BasePopupView = WithdrawPrivacyDialog(mActivity) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.parse("package:${mActivity.packageName}")
                mActivity.startActivity(intent)
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }
}
