/*
 * Shows a withdraw dialog that loads page data through FeedWithdrawViewModel, lists the withdraw
 * options in a two-column grid and sends a chosen option to the view model as a WithdrawInfoBean.
 * LiveData observers registered in createObserver drive the screen: page data rebuilds the list
 * and the button label, while result and red-packet events open follow-up dialogs that end by
 * reloading data. The withdraw button runs a fixed chain of checks: click throttle, balance
 * against the option's amount, then daily video count, and only then submission. Two pieces of
 * state are shared across these paths: selectedIndex, which is kept across reloads and reset after
 * a payment dialog, and txType, which picks the cash or coin tab.
 */
package com.garrilix.feed.ui.fragment

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.RedBean
import com.garrilix.common.bean.WithdrawItemBean
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.AdType
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.feed.R
import com.garrilix.feed.databinding.FragmentWithdrawFeedBinding
import com.garrilix.feed.ui.adapter.FeedWithdrawItemAdapter
import com.garrilix.feed.ui.dialog.AllWithdrawSuccessDialog
import com.garrilix.feed.ui.dialog.ConfirmWithdrawMoneyDialog
import com.garrilix.feed.ui.dialog.LoginNotEnoughDialog
import com.garrilix.feed.ui.dialog.WithdrawRedResultDialog
import com.garrilix.feed.ui.dialog.WithdrawTaskDialog
import com.garrilix.feed.viewmodel.FeedWithdrawViewModel
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigStore
import unnamed.ChatGroupLauncher
import unnamed.ClickThrottle
import unnamed.DensityUtils
import unnamed.GsonUtils
import unnamed.SettingsStore
import unnamed.SoundManager
import unnamed.TextResources

class FeedWithdrawFragment : BaseWithdrawDialogFragment<FeedWithdrawViewModel, FragmentWithdrawFeedBinding>() {

    companion object {
        private var TAG = "WithdrawFragment"
        /**
         * A single cached fragment: getInstance creates it on first call and returns the same
         * object afterwards, and showSharedInstance shows that cached object.
         */
        private var instance: FeedWithdrawFragment? = null

        fun getInstance(): FeedWithdrawFragment {
            if (instance == null) {
                instance = FeedWithdrawFragment()
            }
            return instance!!
        }
    }

    /**
     * Always reports true to the base dialog class, whatever the state of the screen.
     */
    override fun isSkipDismiss(): Boolean {
        return true
    }

    override fun layoutId(): Int = R.layout.fragment_withdraw_feed

    /**
     * Position in the adapter data of the chosen option; it survives reloads, so onPageDataChanged
     * re-selects the same position in the new list.
     */
    private var selectedIndex = 0
    /**
     * Tab type: 1 for cash and 2 for coin. It is copied into each submitted WithdrawInfoBean and
     * mapped to a dialog pay type of 0 for coin and 1 otherwise.
     */
    private var txType = 1

    private val withdrawAdapter: FeedWithdrawItemAdapter by lazy {
        FeedWithdrawItemAdapter()
    }

    /**
     * Loaded lazily from the host activity, then started or cleared on allWithdrawTv each time
     * page data arrives.
     */
    private val scaleAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this.getActivity(), R.anim.dialog_double_btn_anim)
    }

    /**
     * Each LiveData is observed with this fragment as the lifecycle owner and maps to exactly one
     * handler below.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.pageData.observe(this) { onPageDataChanged(it) }
        mViewModel.taskVideoEvent.observe(this) { onShowTaskVideo(it) }
        mViewModel.selectEvent.observe(this) { onWithdrawSelected(it) }
        mViewModel.refreshEvent.observe(this) { onRefreshRequested(it) }
        mViewModel.withdrawResultEvent.observe(this) { onWithdrawResultChanged(it) }
        mViewModel.redBeanEvent.observe(this) { onRedBeanChanged(it) }
    }

    override fun initData() {
        super.initData()
        // Starts the first load; the result only reaches the screen through the pageData observer.
        mViewModel.loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.proxyClick = ProxyClick()
        // Assigning flags replaces every paint flag, including anti-aliasing, which is why
        // isAntiAlias is set again on the next line.
        mDatabind.ruleTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mDatabind.ruleTv.paint.isAntiAlias = true
        mDatabind.detailTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mDatabind.detailTv.paint.isAntiAlias = true
        // Makes the tabs match the default txType of 1 (cash) before any data has arrived.
        updateTabSelection()
        initRecyclerView()

        // The overlay animation is started from showRedDialog. When it ends, the overlay is
        // hidden, the page is reloaded and a RefreshEvent tells other subscribers to refresh.
        mDatabind.redAnimLayout.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mDatabind.redAnimLayout.root.visibility = View.GONE
                mViewModel.loadData()
                EventBus.getDefault().post(RefreshEvent())
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun initRecyclerView() {
        // Two columns, with 14dp converted to pixels for both the horizontal and vertical spacing.
        mDatabind.recycler.setup(GridLayoutManager(getContext(), 2), withdrawAdapter, false)
        mDatabind.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtils.dp2px(getActivity(), 14f),
                DensityUtils.dp2px(getActivity(), 14f),
                false
            )
        )
        withdrawAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * After the base dismissal, stops any running overlay animation and clears the view model's
     * state.
     */
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
        if (mDatabind.redAnimLayout.lottieView != null) {
            mDatabind.redAnimLayout.lottieView.cancelAnimation()
        }
        mViewModel.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whatever caused it.
        EventBus.getDefault().post(RefreshEvent())
    }

    /**
     * The flag is ignored. It relies on selectedBean having been set by onItemClick or
     * onPageDataChanged and fails if it is still null.
     */
    private fun onWithdrawSelected(selected: Boolean) {
        val selectItemBean = mViewModel.selectedBean
        submitWithdraw(selectItemBean!!)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //点击红包切换
        selectedIndex = position
        // Clears every flag first so that only the tapped item stays selected. The full
        // notifyDataSetChanged then redraws all cells.
        withdrawAdapter.data.forEach { it.isSelect = false }
        val item = withdrawAdapter.data[position]
        item.isSelect = true
        mViewModel.setSelectedBean(item)
        withdrawAdapter.notifyDataSetChanged()
        // Recomputes the button label, because the new item's amount may be above or below the
        // balance.
        setCenterText()
    }


    /**
     * Converts the option's tixian into a WithdrawInfoBean by a JSON round trip. If parsing yields
     * null, nothing is submitted.
     */
    private fun submitWithdraw(selectItemBean: WithdrawItemBean) {
        val withdrawInfoBean = GsonUtils.fromJson<WithdrawInfoBean>(
            GsonUtils.toJson(selectItemBean.tixian),
            WithdrawInfoBean::class.java
        )
        withdrawInfoBean?.apply {
            txType = this@FeedWithdrawFragment.txType
            // A null isBig counts as false, and a missing yzsm in the page data becomes an empty
            // verify text.
            isBig = selectItemBean.isBig ?: false
            bigVerifyContent = mViewModel.pageData.value?.yzsm ?: ""
            mViewModel.submitWithdrawInfo(this)
        }
    }

    /**
     * Cash views are selected only when txType is 1 and coin views only when it is 2, so any other
     * value leaves all four unselected.
     */
    fun updateTabSelection() {
        mDatabind.payTypeLayout.cashTabTv.isSelected = (txType == 1)
        mDatabind.payTypeLayout.coinTabTv.isSelected = (txType == 2)
        mDatabind.payTypeLayout.coinTabBg.isSelected = (txType == 2)
        mDatabind.payTypeLayout.cashTabBg.isSelected = (txType == 1)
    }

    inner class ProxyClick {
        /**
         * Status 1 opens a confirm dialog showing the all-withdraw amount, or 0.0 if it is
         * missing. Statuses 2 and 3 show the user's value against the required value. Null or any
         * other status does nothing.
         */
        fun allWithdraw() {
            val pageBean = mViewModel.pageData.value
            val allWithdrawBean = pageBean?.alltx

            when (allWithdrawBean?.status) {
                1 -> {
                    ConfirmWithdrawMoneyDialog.show(
                        getActivity(),
                        (allWithdrawBean?.tixian?.money ?: 0f).toString(),
                        allWithdrawBean?.tx_level,
                        allWithdrawBean?.tx_ratio,
                        pageBean?.txguizeUrl
                    ) {
                        // A fresh bean carrying only tixian, so submitWithdraw takes isBig from
                        // this new object and not from any listed item.
                        val selectWithdraw = WithdrawItemBean()
                        selectWithdraw.tixian = allWithdrawBean?.tixian
                        submitWithdraw(selectWithdraw)
                    }
                }

                2, 3 -> {
                    LoginNotEnoughDialog.show(
                        getActivity(),
                        allWithdrawBean?.user_val,
                        allWithdrawBean?.condition_val
                    )
                }
            }
        }

        fun onRuleClick() {
            if (ClickThrottle.isClickable()) {
                // Opens the rule page only when the click passes the throttle and the URL is
                // non-empty. The detail link below follows the same rule with txmx_url.
                if (!TextUtils.isEmpty(mViewModel.pageData.value?.txguizeUrl)) {
                    WebViewActivity.start(
                        getContext(),
                        mViewModel.pageData.value?.txguizeUrl,
                        TextResources.getText36() + "规则",
                        true,
                        true
                    )
                }
            }
        }

        fun onDetailClick() {
            if (ClickThrottle.isClickable()) {
                if (!TextUtils.isEmpty(mViewModel.pageData.value?.txmx_url)) {
                    WebViewActivity.start(
                        getContext(),
                        mViewModel.pageData.value?.txmx_url,
                        TextResources.getText36() + "明细",
                        true,
                        false
                    )
                }
            }
        }

        fun onCloseClick() {
            dismissWithResult()
        }

        fun onCoinTabClick() {
            // Only updates the tab state; the list is not reloaded. The chosen type is read when
            // submitting.
            txType = 2
            updateTabSelection()
        }

        fun onCashTabClick() {
            txType = 1
            updateTabSelection()
        }

        fun onWithdrawClick() {
            if (!ClickThrottle.isClickable()) {
                return
            }
            Log.e("qingfan", "clickWithdraw--:" + txType)
            val pageBean = mViewModel.pageData.value
            // A reload can leave the list shorter than the remembered index, as in setCenterText.
            val selectItemBean = withdrawAdapter.data.getOrNull(selectedIndex) ?: return

            // The same balance test as setCenterText, with null amounts taken as 0. For example, a
            // balance of "1.5" against an option of "3" gives 1.5 < 3: a coin ad is offered if
            // kszq_remain_num > 0, otherwise a toast is shown and the dialog closes.
            if ((pageBean?.money?.toFloat() ?: 0f) < (selectItemBean.money?.toFloat() ?: 0f)) {
                if ((pageBean?.kszq_remain_num ?: 0) > 0) {
                    showAdTransitionDialog("coin")
                } else {
                    ToastHelper.show(
                        "今日" + TextResources.getText16() + "已" + TextResources.getText31() + "完",
                        toLogin = true
                    )
                    dismissWithResult()
                }
                return
            }

            // The video gate applies only when needVideo > 0. For example, needVideo 3 with
            // dayVideo 1 opens the task dialog, while dayVideo 3 goes on to submit. Both counts
            // must be non-null here.
            if (selectItemBean.needVideo!! > 0) {
                if (selectItemBean.dayVideo!! < selectItemBean.needVideo!!) {
                    showTaskVideoDialog()
                    return
                }
            }
            submitWithdraw(selectItemBean)
        }
    }

    private fun setCenterText() {
        val pageBean = mViewModel.pageData.value
        // Guards against a remembered index that the current list no longer covers; in that case
        // the label keeps its previous text.
        if (selectedIndex >= withdrawAdapter.data.size) {
            return
        }
        val selectItemBean = withdrawAdapter.data[selectedIndex]
        Log.e("qingfan", "pageData-money:" + pageBean?.money)
        Log.e("qingfan", "selectItemBean-money:" + selectItemBean.money)
        // When the balance is below the option's amount, the label shows the ad icon, which
        // matches the ad path that onWithdrawClick will take. Otherwise the icon is removed.
        if ((pageBean?.money?.toFloat() ?: 0f) < (selectItemBean.money?.toFloat() ?: 0f)) {
            mDatabind.centerTv.text = "快速" + TextResources.getText33()
            mDatabind.centerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_withdraw_ad,
                0,
                0,
                0
            )
        } else {
            mDatabind.centerTv.text = "按" + TextResources.getText21() + TextResources.getText36()
            mDatabind.centerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }


    private fun onPageDataChanged(pageBean: WithdrawPageBean) {
        mDatabind.moneyTv.text = pageBean.money.toString()
        // The all-withdraw group is shown only for a status above 0, so a missing alltx hides it.
        mDatabind.allWithdrawGroup.isVisible = (pageBean.alltx?.status ?: 0) > 0
        mDatabind.allWithdrawTv.let {
            // The pulse animation runs only while the text is visible and is cleared otherwise, so
            // it does not keep running on a hidden view.
            if (it.isVisible) it.startAnimation(scaleAnimation)
            else it.clearAnimation()
        }

        // 提现列表
        pageBean.withdrawList?.let {
            for (i in it.indices) {
                // Only the item at the remembered index is marked and handed to the view model.
                // Other items keep the isSelect value they arrived with, and if the list is
                // shorter than the index, nothing is selected.
                if (i == selectedIndex) {
                    it[i].isSelect = true
                    mViewModel.setSelectedBean(it[i])
                }
            }
            withdrawAdapter.setList(it)
            setCenterText()
        }
    }

    private fun showTaskVideoDialog() {
        // Uses the same index as the withdraw button and quietly does nothing if the list no
        // longer has that position.
        val selectItemBean = withdrawAdapter.data.getOrNull(selectedIndex) ?: return
        // The pay type is 0 when txType is 2 and 1 otherwise.
        val payType = if (txType == 2) 0 else 1
        // Only callback type 1 acts. It submits if the captured item's videos already meet the
        // need, and otherwise requests a video ad; any other type is ignored.
        val taskCallback = { type: Int ->
            if (type == 1) {
                if (selectItemBean.dayVideo!! >= selectItemBean.needVideo!!) {
                    submitWithdraw(selectItemBean)
                } else {
                    requestVideoAd()
                }
            }
        }
        val builder = WithdrawTaskDialog.Build()
        builder.setPayType(payType)
        builder.setCallback(taskCallback)
        val dialog =
            builder.build(
                requireActivity(),
                selectItemBean.money.toString(),
                selectItemBean.dayVideo!!,
                selectItemBean.needVideo!!
            )
        // The task dialog can be closed with the back button or by tapping outside it.
        XPopup.Builder(requireContext()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    }

    private fun requestVideoAd() {
        mViewModel.showAd(requireActivity(), AdType.TYPE_VIDEO)
    }

    private fun onRefreshRequested(refresh: Boolean) {
        // The flag is ignored, and every event triggers the view model's refresh.
        mViewModel.refresh()
    }

    private fun onWithdrawResultChanged(withdrawInfo: WithdrawInfoBean?) {
        showWithdrawSuccessDialog(withdrawInfo?.money)
    }

    private fun showWithdrawSuccessDialog(money: Float?) {
        var withdrawResultBean: WithdrawResult? = null
        // The stored result is cast to WithdrawResult; while nothing is stored, the checks below
        // see null.
        if (mViewModel.withdrawResultData.value != null) {
            withdrawResultBean = mViewModel.withdrawResultData.value as WithdrawResult
        }
        // Only an all-withdraw result with payType 1 takes this branch. Its close callback hides
        // the all-withdraw entry, stops its pulse and reloads, then the method returns.
        if (TextUtils.equals(
                withdrawResultBean?.type,
                "hbq_all_tx"
            ) && withdrawResultBean?.payType == 1
        ) {
            AllWithdrawSuccessDialog.show(
                getActivity(),
                withdrawResultBean
            ) {
                mDatabind.allWithdrawGroup.gone()
                mDatabind.allWithdrawTv.clearAnimation()
                mViewModel.loadData()
            }
            return
        }
        // Reset so that the next page load selects the first option again.
        selectedIndex = 0
        val isBig = withdrawResultBean?.isIs_big ?: false
        val payType = if (txType == 2) 0 else 1
        // The dialog type is -1 for a big withdrawal and 2 otherwise.
        val type = if (isBig) -1 else 2

        // Type 1 on a big withdrawal marks it and opens a feedback web page from waiter_url. Any
        // other case calls withdraw with 1011, but only when cpad_switch_gbdz is 1. Every path
        // then reloads the page.
        val callback: (type: Int) -> Unit =
            { type ->
                Log.e("qingfan", "type:" + type)
                if (type == 1) {
                    if (isBig) {
                        mViewModel.markBigWithdraw()
                        val intent = Intent(getActivity(), WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("Url", withdrawResultBean?.waiter_url ?: "")
                        bundle.putString("Task", "Login")
                        bundle.putString("Title", "客服反馈")
                        intent.putExtras(bundle)
                        getActivity()?.startActivity(intent)
                    } else {
                        if (AppConfigStore.config.cpad_switch_gbdz == 1) {
                            mViewModel.withdraw(requireActivity(), 1011)
                        }
                    }
                } else {
                    if (AppConfigStore.config.cpad_switch_gbdz == 1) {
                        mViewModel.withdraw(requireActivity(), 1011)
                    }
                }
                mViewModel.loadData()
            }
        getActivity()?.apply {
            val popup = MakePaymentDialog(
                this,
                money.toString(),
                payType,
                withdrawResultBean?.withdraw_tips2 ?: "",
                TextResources.getText36() + "成功" + "弹窗底部",
                true,
                type,
                withdrawResultBean?.detx_btn_text ?: "",
                isBig,
                callback = callback
            )
            // The payment dialog is shown over a translucent dark shadow background.
            XPopup.Builder(this).shadowBgColor(Color.parseColor("#cc000000"))
                .asCustom(popup).show()
        }
    }

    private fun onShowTaskVideo(message: String?) {
        showTaskVideoDialog()
    }

    private fun onRedBeanChanged(redBean: RedBean?) {
        // A missing red bean or amount is shown as "0.0".
        val money = redBean?.hongbaoMoney ?: "0.0"
        showRedDialog(money)
    }

    private fun showRedDialog(money: String) {
        // Plays a sound first, then shows the result dialog if the fragment still has an activity.
        getActivity()?.let { activity ->
            SoundManager.playEffect(SoundManager.getCoinWithdrawType())
            XPopup.Builder(activity)
                .asCustom(
                    WithdrawRedResultDialog(
                        activity,
                        money,
                        {
                            // The first callback reads group_info from settings and opens that
                            // chat group only if it parses, then closes this dialog in either
                            // case.
                            val group = GsonUtils.fromJson(
                                SettingsStore.getString(
                                    "group_info",
                                    ""
                                ), DDHLMainModel.Result.MyList::class.java
                            )
                            if (group != null) {
                                ChatGroupLauncher.openChatGroup(
                                    getActivity(),
                                    group.type,
                                    group.name
                                )
                            }
                            dismissWithResult()
                        },
                        {
                            // The second callback fills the overlay with "+" and the amount plus
                            // the current balance, which comes from page data before the reload,
                            // then plays the animation whose end listener in initView hides it and
                            // reloads.
                            SoundManager.playEffect(SoundManager.getHomeCoinType())
                            mDatabind.redAnimLayout.let {
                                it.redAmountTv.text = "+$money"
                                it.redMoneyTv.text = mViewModel.pageData.value?.money.toString()
                                it.root.visibility = View.VISIBLE
                                it.lottieView.playAnimation()
                            }
                        })
                ).show()
        }
    }

    // region 金币提现
    private fun showAdTransitionDialog(type: String) {
        // A positive guoduye_time shows a transition dialog before the coin ad, and that dialog
        // requests the ad only for type "coin". A null or non-positive value requests the ad at
        // once.
        getActivity()?.apply {
            (AppConfigStore.config?.guoduye_time?.toFloat() ?: 0f).let { guoDuYeTime ->
                if (guoDuYeTime > 0) {
                    XPopup.Builder(this)
                        .asCustom(ADTransitionDialog(this) {
                            if (type == "coin") {
                                mViewModel.showAd(requireActivity(), AdType.TYPE_COIN)
                            }
                        })
                        .show()
                } else {
                    mViewModel.showAd(requireActivity(), AdType.TYPE_COIN)
                }
            }
        }
    }

    /**
     * Shows the companion's cached instance under TAG. Nothing happens without a manager or if
     * getInstance has never created the instance.
     */
    fun showSharedInstance(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        instance?.show(fragmentManager, TAG)
    }
    // endregion
}
