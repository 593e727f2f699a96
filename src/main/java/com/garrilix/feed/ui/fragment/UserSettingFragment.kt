/*
 * Builds a settings screen: a single-column list of entries from the view model, plus a
 * background-voice toggle persisted in SettingsStore. initData requests the entry list and
 * restores the toggle. The list observer records where the version-check entry sits (noticeIndex)
 * and fills the adapter. The update observer shows a dialog or a toast and sets or clears that
 * entry's notice flag. Item clicks dispatch by entry id to the view model, another fragment, a
 * dialog, the logout page or a web view. The notice can only change after a list result has set
 * noticeIndex.
 */
package com.garrilix.feed.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.aspect.VoiceClick
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.databinding.FragmentUserSettingBinding
import com.garrilix.feed.ui.adapter.UserSettingAdapter
import com.garrilix.feed.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.feed.viewmodel.UserSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.initRecyclerView
import com.garrilix.toolweblib.ui.ToolWebBaseReplaceFragmentActivity
import com.garrilix.toolweblib.ui.destory.LogoutFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppInfoUtils
import unnamed.ClickThrottle
import unnamed.ItemClickListener
import unnamed.SettingsStore
import unnamed.ToastUtil2
import unnamed.UpdateVersionDialog

class UserSettingFragment : BaseDbFragment<UserSettingViewModel, FragmentUserSettingBinding>() {

    /**
     * The adapter is created lazily once and shared by initAdapter, both observers and
     * updateAboutNotice.
     */
    private val userSettingAdapter by lazy { UserSettingAdapter() }

    // Position of the entry with id 1 (version check), -1 if absent
    private var noticeIndex = -1

    override fun initData() {
        mViewModel.requestUserSetting()
        val isSelect = SettingsStore.getBoolean("IS_OPEN_BACKGROUND_VOICE")
        // Restores the toggle from the persisted flag before the user can flip it.
        mDatabind.toggleTv.isSelected = isSelect
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.titleBar.titleBar.setTitle("设置")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            @VoiceClick
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        initAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getAboutResult().observe(viewLifecycleOwner, Observer {
            val list = it.aboutList

            // Finds the first entry with id 1; for ids [3, 1, 9] the index is 1, and a list with
            // no id 1 or a null list gives -1.
            val userResultPosition = list?.run {
                var index = -1

                for ((position, item) in this.withIndex()) {
                    if (item.id == 1) {
                        index = position
                        break
                    }
                }
                index
            } ?: -1

            noticeIndex = userResultPosition

            // noticeIndex is computed from this same list, so adapter data at that index is the
            // version-check entry.
            userSettingAdapter.setList(it.aboutList)
        })
        mViewModel.getUpdateInfo().observe(viewLifecycleOwner, Observer {
            // Returns early when isUiGone() reports true, so no dialog or toast is shown.
            if (isUiGone()) return@Observer
            if (it != null) {
                // Any difference from the current version code counts as an update, not only a
                // higher one.
                if (it.version != AppInfoUtils.getVersionCode()) {
                    UpdateVersionDialog().show(this@UserSettingFragment, it)
                } else {
                    ToastUtil2.showToast("当前已是最新版本")
                }
                // Passes true to mark the version-check entry with a notice when versions differ,
                // and false to clear it.
                updateAboutNotice(it.version != AppInfoUtils.getVersionCode())
            } else {
                ToastUtil2.showToast("当前已是最新版本")
                // A null result means no update; the notice is cleared only if it is currently
                // true, which avoids refreshing the row needlessly.
                if (noticeIndex != -1) {
                    val noticeBean = userSettingAdapter.data[noticeIndex]
                    if (noticeBean.notice == true) {
                        updateAboutNotice(false)
                    }
                }
            }
        })
    }

    private fun updateAboutNotice(notice: Boolean?) {
        if (noticeIndex != -1) {
            // The item is changed in place, and only its row is refreshed.
            userSettingAdapter.data[noticeIndex].notice = notice
            userSettingAdapter.notifyItemChanged(noticeIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // A span count of 1 lays the entries out as one column.
        mDatabind.rvSetting.initRecyclerView(GridLayoutManager(context, 1), userSettingAdapter, false)

        userSettingAdapter.setOnItemClickListener(object : ItemClickListener {
            @VoiceClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = userSettingAdapter.data[position]
                // Entry ids: 1 check update, 3 about us, 8 permission settings, 9 log out, others open a web page
                when (item.id) {
                    // Sends the current version code as a string; the answer arrives through the
                    // getUpdateInfo observer.
                    1 -> mViewModel.requestNewVersion(AppInfoUtils.getVersionCode().toString())
                    3 -> startFragment(ToolAboutUsFragment())
                    // ProxyClick keeps no state, so a new instance behaves the same as the one
                    // bound to the layout.
                    8 -> ProxyClick().toBackUserAgreement()
                    9 -> ProxyClick().openLogOut()
                    else -> WebViewActivity.start(mActivity, item.url, item.text, true)
                }
            }
        })
    }

    inner class ProxyClick {

        fun toggleBackgroundVoice() {
            // Flips the shown state first and then stores the new value, so the stored flag always
            // matches the view.
            mDatabind.toggleTv.isSelected = !mDatabind.toggleTv.isSelected
            SettingsStore.putBoolean("IS_OPEN_BACKGROUND_VOICE", mDatabind.toggleTv.isSelected)
        }

        /**
         * 注销
         */
        fun openLogOut() {
            // The logout page URL is read from SettingsStore and passed to the hosting activity in
            // a bundle under the key url.
            ToolWebBaseReplaceFragmentActivity.start(LogoutFragment(), mActivity, bundleOf("url" to SettingsStore.getString("注销")))
        }
        /**
         * 跳转权限管理
         */
        fun toBackUserAgreement() {
            // Throttled like the about screen's handler, so repeated taps return without opening
            // another dialog.
            if (!ClickThrottle.isAllowed()) return
            val builder = XPopup.Builder(activity)
            val dialog: BasePopupView = WithdrawPrivacyDialog(mActivity) {
                /** to setting page */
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
