/*
 * Routes a withdrawal tap to one of three screens based on balance and ad-plan progress: a
 * zero-balance popup when cash is not positive, an ad-plan popup when completed games fall short
 * of the required count, and otherwise the withdraw dialog fragment. Each popup's button either
 * opens the chat group and reports 1 to enterPageCallBack, or dismisses the popup when groupId is
 * exactly -1. The withdraw dialog reports 2 when it is dismissed. One shared instance is created
 * on first access through the companion.
 */
package com.garrilix.feed.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.garrilix.feed.ui.fragment.FeedWithdrawFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.ChatGroupLauncher
import unnamed.GsonUtils
import unnamed.SettingsStore
import unnamed.UnaryFunction

/**
 * Feed提现入口管理类
 */
class WithdrawEntryHelper private constructor() {
    /**
     * Holds the current zero-balance popup so its own button handler can dismiss it; every
     * zero-cash call replaces it.
     */
    private var zeroPaperPopup: BasePopupView? = null

    private var adPlanPopup: BasePopupView? = null

    fun goWithdraw(
        activity: Activity?,
        fragment: Fragment,
        cash: Double,
        advertNeedCount: Int,
        completeGameCount: Int,
        groupId: Int? = -1,
        groupName: String? = "",
        enterPageCallBack: UnaryFunction<in Int, Unit>? = null
    ) {
        // With no activity nothing is shown and the callback is never invoked.
        activity ?: return
        // Null groupId or groupName fall back to -1 and an empty string, so the launcher and the
        // stored group info always receive non-null values.
        val groupIdOrDefault = groupId ?: -1
        val groupNameOrDefault = groupName ?: ""
        // Branches are tested in order, so a non-positive cash wins even when the ad plan is also
        // unmet; for example cash 0 with 1 of 3 games completed shows the zero-balance popup.
        when {
            // 0元提现
            cash <= 0 -> {
                zeroPaperPopup = XPopup.Builder(activity).asCustom(
                    ZeroRedPaperDialog(
                        activity,
                        (groupId == -1)
                    ) {
                        // A null groupId also opens the chat group, using -1 from groupIdOrDefault. Only
                        // an explicit -1 just closes the dialog.
                        if (groupId == null || groupId != -1) {
                            enterPageCallBack?.invoke(1)
                            ChatGroupLauncher.openChatGroup(activity, groupIdOrDefault, groupNameOrDefault)
                        } else {
                            zeroPaperPopup?.dismiss()
                        }
                    }
                )
                zeroPaperPopup?.show()
            }
            // 广告计划提交达不到
            completeGameCount < advertNeedCount -> {
                // Reached only with positive cash; for example completeGameCount 2 and
                // advertNeedCount 5 shows this popup with 2 of 5.
                adPlanPopup = XPopup.Builder(activity).asCustom(
                    ADPlanRedPaperDialog(
                        activity,
                        shownCount = completeGameCount,
                        totalCount = advertNeedCount,
                        groupId == -1
                    ) {
                        // Same rule as the zero-balance popup: only an explicit -1 dismisses
                        // instead of opening the group.
                        if (groupId == null || groupId != -1) {
                            enterPageCallBack?.invoke(1)
                            ChatGroupLauncher.openChatGroup(activity, groupIdOrDefault, groupNameOrDefault)
                        } else {
                            adPlanPopup?.dismiss()
                        }
                    }
                )
                adPlanPopup?.show()
            }
            else -> {
                // The withdraw page's red-packet result reopens this group ("继续").
                if (groupIdOrDefault != -1) SettingsStore.putString("group_info", GsonUtils.toJson(mapOf("type" to groupIdOrDefault, "name" to groupNameOrDefault)))
                val dialog = FeedWithdrawFragment.getInstance()
                // The listener is attached before showing, so closing the dialog always reports
                // code 2.
                dialog.setDismissListener {
                    invokeCallback(enterPageCallBack)
                }
                dialog.showSharedInstance(fragment.parentFragmentManager)
            }
        }
    }

    /**
     * Code 2 marks the withdraw dialog closing, while code 1 marks the chat group being opened.
     */
    private fun invokeCallback(callback: UnaryFunction<in Int, Unit>?) {
        callback?.invoke(2)
    }

    /**
     * The holder is initialized on first read of instance, so every caller shares one helper.
     */
    private object SingletonHolder {
        val instance: WithdrawEntryHelper = WithdrawEntryHelper()
    }

    companion object {

        val instance: WithdrawEntryHelper
            get() = SingletonHolder.instance
    }
}
