/*
 * Runs the feed home screen. It observes the view model's home data, fills a one-column red paper
 * list once, and keeps the balance, the customer service link and the first list item's type and
 * name for the withdraw entry and for chat group launches. A first-run WeChat login can start in
 * initView; the entry flow (a once-per-day interstitial, then a one-time chat group launch) then
 * waits until both home data and the login outcome are in, coordinated through needsRefresh and
 * wechatLoginPending. Each return from an activity opened through activityResultLauncher advances
 * a persisted counter that shows an interaction ad every N returns and may add the app widget.
 */
package com.garrilix.feed.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.aspect.VoiceClick
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.UserInfoUpdateEvent
import com.garrilix.common.event.WechatPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.WechatLoginListener
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.databinding.FragmentFeedHomeBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import com.garrilix.feed.ui.adapter.RedPaperAdapter
import com.garrilix.feed.viewmodel.FeedHomeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdEventListener
import unnamed.AppConfigStore
import unnamed.AvatarLoader
import unnamed.ChatGroupLauncher
import unnamed.DateUtils
import unnamed.DynamicShortcutHelper
import unnamed.ItemClickListener
import unnamed.JsonUtils
import unnamed.LogUtil
import unnamed.RefreshListener
import unnamed.RequestSender
import unnamed.RewardAdManager
import unnamed.RunnableTask
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.ThreadHelper
import unnamed.UserIdProvider
import unnamed.ViewUtils
import unnamed.WechatLoginHelper

class FeedHomeFragment : BaseDbFragment<FeedHomeViewModel, FragmentFeedHomeBinding>(), RefreshListener,
    WechatLoginListener {




    /**
     * The cpFrequencyFromGroup value seen last. It starts at 0, so the first return in each
     * fragment instance resets the persisted counter whenever that frequency is positive.
     */
    private var lastChatGroupNum = 0
    /**
     * Set for any status whose data is non-null, not only SUCCESS; read by the return counter and
     * the interstitial check.
     */
    private var result: DDHLMainModel.Result? = null
    private var totalNum = 0
    private var lqNum = 0
    /**
     * awardType and awardName come from the first list item and feed both the withdraw entry and
     * the first-entry chat group launch.
     */
    private var awardType = 0
    private var awardName = ""
    private var kefuUrl: String? = ""
    private var userMoney: Double? = 0.0
    private val redPaperAdapter by lazy { RedPaperAdapter() }
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
        private set
    private var wechatLoginHelper: WechatLoginHelper? = null
    /**
     * True while the first-run WeChat login started here has no answer yet; cleared by a bind
     * event or by a resume that directly follows a pause.
     */
    private var wechatLoginPending = false
    /**
     * Set on the first interstitial attempt, whatever its outcome, so each fragment instance tries
     * the interstitial at most once.
     */
    private var cpAdShown = false
    /**
     * Marks that the entry flow was put off. It runs as position 1 once the list is first filled.
     */
    private var needsRefresh = false
    /**
     * Holds the name of the last lifecycle callback, so onResume can tell a resume after onPause
     * from one after onStop.
     */
    private var lastLifecycleEvent = ""



    /**
     * 布局中绑定的点击事件
     */
    inner class FeedHomeActions {
        fun openCustomerService() {
            WebViewActivity.start(
                mActivity,
                kefuUrl,
                "人工客服",
                true
            )
        }

        fun openUserSettings() {
            startFragment(UserSettingFragment())
        }

        /**
         * An empty adapter means home data has not filled the list yet, so the withdraw entry does
         * nothing.
         */
        fun withdrawFromEntry() {
            if (redPaperAdapter.data.isEmpty()) {
                return
            }
            WithdrawEntryHelper.instance
                .goWithdraw(
                    mActivity,
                    this@FeedHomeFragment,
                    userMoney ?: 0.0,
                    totalNum,
                    lqNum,
                    awardType,
                    awardName
                )
        }
    }

    /**
     * Both the close and the load callbacks re-enter the entry flow. Since cpAdShown is already
     * true, they go straight to the first-entry check, and only the first of them can open the
     * chat group.
     */
    private fun showInterstitialAd() {
        if (isFragmentInvalid()) return
        InterFullSinglePresenter.getInstance(mActivity).loadAd(
            10016,
            object : AdEventListener {
                override fun onAdClose() {
                    onEnterPosition(2)
                }

                override fun onAdLoad() {
                    onEnterPosition(3)
                }

                override fun onAdShow() {
                }
            },
            mActivity
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRedPaperList() {
        mDatabind.rvRedPaper.setupRecyclerView(
            GridLayoutManager(context, 1),
            redPaperAdapter, false
        )
        redPaperAdapter.setOnItemClickListener(object : ItemClickListener {
            @VoiceClick
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Marks the tapped item and redraws the whole list. The launch goes through
                // activityResultLauncher, so coming back runs the return counter and the widget
                // setup.
                redPaperAdapter.data[position].setClick(true)
                redPaperAdapter.notifyDataSetChanged()
                ChatGroupLauncher.openChatGroup(
                    mActivity,
                    redPaperAdapter.data[position].type,
                    redPaperAdapter.data[position].name,
                    activityResultLauncher
                )
            }
        })
    }

    override fun initData() {
        mDatabind.lifecycleOwner = this
        showHomePopup()
    }

    override fun createObserver() {
        super.createObserver()
        // The binding gets every emission, including null ones, before the validity and null
        // checks.
        mViewModel.homeData.observe(viewLifecycleOwner) {
            mDatabind.result = it
            if (isFragmentInvalid()) return@observe
            if (it == null || it.data == null) return@observe
            result = it.data
            when (it.status) {
                Status.SUCCESS -> {
                    mDatabind.gpMain.visible()
                    mViewModel.userNameData.value = it.data?.userName ?: ""
                    mViewModel.userMoneyData.value = it.data?.userMoney.toString()
                    AppWidgetUtils.setWithdrawMoney(it.data?.userMoney?.toString())
                    // Stays null when kefuUrl is null, and false when it is empty.
                    mViewModel.kefuVisibleData.value = it.data?.kefuUrl?.let { url -> url.isNotEmpty() }
                    kefuUrl = it.data?.kefuUrl                // 人工客服地址
                    userMoney = it.data?.userMoney              // 当前用户余额
                    UserIdProvider.getInstance().setNickname(it.data?.userName)
                    UserIdProvider.getInstance().setHeadImgUrl(it.data?.userPic)
                    AvatarLoader.load(mActivity, it.data?.userPic ?: "", mDatabind.ivHead)
                    lqNum = it.data?.hbTxTask?.lqNum ?: 0
                    totalNum = it.data?.hbTxTask?.totalNum ?: 0
                    val list: MutableList<DDHLMainModel.Result.MyList> =
                        (it.data?.list ?: emptyList()) as MutableList<DDHLMainModel.Result.MyList>
                    if (it.data?.list?.isNotEmpty() == true) {
                        awardType = list[0].type             // 取首项的奖励类型
                        awardName = list[0].name             // 取首项的奖励名称
                    }
                    // The list is filled only on the first success. Later refreshes update name,
                    // balance and avatar but leave the list alone.
                    if (redPaperAdapter.data.isNotEmpty()) return@observe
                    redPaperAdapter.setNewData(list)
                    // Runs the entry flow put off by initView, a failed login, or a login result
                    // that arrived before data.
                    if (needsRefresh) {
                        onEnterPosition(1)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = FeedHomeActions()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A null config makes the comparison false, so the new user guide loads only when
        // isIs_xryd is explicitly false.
        if (AppConfigStore.appConfig?.userData?.isIs_xryd == false) {
            mViewModel.loadNewUserGuide()
        }
        wechatLoginHelper = WechatLoginHelper(mActivity, this)
        // With no login started, the entry flow waits only for home data. When a login is started,
        // the login callbacks drive the flow instead.
        if (!checkWechatLogin()) {
            needsRefresh = true
        }
        StatusBarHelper.setTranslucent(mActivity)
        // Sizes the spacer view to the status bar height, so content starts below the translucent
        // status bar.
        ViewUtils.setViewHeight(mDatabind.flTranslucent, StatusBarHelper.getHeight(mActivity))
        initRedPaperList()
        loadAppShortcuts()
        // Every result from an activity launched this way counts as a return from the chat group,
        // whatever its result code.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleBackFromChatGroup()
                initAppWidgets()
            }
    }

    private fun showHomePopup() {
        if (AppConstants.instance.isHomePopupBlocked) return
        FeedAdSmallPresenter(mActivity).apply {
            setPageInfo(1, "首页")
            showIn(mDatabind.ivService, mActivity)
        }
    }

    private fun handleBackFromChatGroup() {
        // Falls back to 2 while result is null; a frequency of zero or less turns counting off.
        // Example with 2: the first return stores 1, the second reaches 2, shows the ad and stores
        // 0.
        var curBackFromChatGroupNum = result?.cpFrequencyFromGroup ?: 2
        if (curBackFromChatGroupNum > 0) {
            var backCount =
                SettingsStore.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0)
            if (lastChatGroupNum != curBackFromChatGroupNum) {
                lastChatGroupNum = curBackFromChatGroupNum
                backCount = 0
            }
            backCount++
            LogUtil.d(
                "FeedHomeFragment",
                "back_from_count=$backCount  curBackFromChatGroupNum=$curBackFromChatGroupNum"
            )
            if (backCount >= curBackFromChatGroupNum) {
                backCount = 0
                RewardAdManager.showInteractionAd(
                    mActivity, 10018
                )
            }
            SettingsStore.putInt(
                "KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT",
                backCount
            )
        }
    }

    /**
     * Home data reloads on every resume. A pending login seen right after onPause is treated as
     * finished, so the entry flow continues; after onStop it stays pending.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        if (TextUtils.equals(lastLifecycleEvent, "onPause") && wechatLoginPending) {
            wechatLoginPending = false
            refreshUserInfoIfNeeded()
        }
        lastLifecycleEvent = "onResume"
    }

    override fun onPause() {
        super.onPause()
        lastLifecycleEvent = "onPause"
    }

    override fun onStop() {
        super.onStop()
        lastLifecycleEvent = "onStop"
    }

    /**
     *  [Subscribe(threadMode = ThreadMode.MAIN)] 该注解用于指定事件订阅者订阅某个事件，并指定事件处理的线程模式。
     *  必须为 public，否则报错 does not have a public, non-static, non-abstract method
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(userInfo: UserInfoUpdateEvent) {
        refreshData()
    }

    /**
     * The position comes from the event, or from the helper when the event has none. Only
     * POSITION_WECHAT is handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isFragmentInvalid() || wechatLoginHelper == null) return
        wechatLoginPending = false
        var wechatPosition =
            if (TextUtils.isEmpty(event?.position)) wechatLoginHelper?.getPosition() else event?.position
        LogUtil.d("FeedHomeFragment", "wechat_position=$wechatPosition")
        if (TextUtils.equals(wechatPosition, "" + WechatPosition.POSITION_WECHAT)) {
            if (!TextUtils.isEmpty(event?.code)) {
                // A code is passed to the helper. Without a code, a non-zero resultCode continues
                // or defers the entry flow, and a zero resultCode does nothing.
                wechatLoginHelper?.handleCode(event?.code)
            } else if (event?.resultCode != 0) {
                if (mViewModel.homeData.value?.data == null) {
                    needsRefresh = true
                } else {
                    onEnterPosition(5)
                }
            }
        }
    }

    override fun onWechatLoginSuccess(wechat: WechatBean?) {
        if (isFragmentInvalid()) return
        UserIdProvider.getInstance()
            .setNickname(wechat?.nickname)
        UserIdProvider.getInstance()
            .setHeadImgUrl(wechat?.headimgurl)
        // Turns off the config flag that checkWechatLogin reads.
        AppConfigStore.appConfig.isIs_show_wechat_sign_in = false
        mViewModel.userNameData.value = wechat?.nickname
        AvatarLoader.load(mActivity, wechat?.headimgurl ?: "", mDatabind.ivHead)
        AppConstants.instance.isWechatLoginPending = false
        ToastHelper.show("微信登录成功")
        refreshUserInfoIfNeeded()
    }

    override fun onWechatLoginFail(message: String?) {
        if (isFragmentInvalid()) return
        AppConstants.instance.isWechatLoginPending = false
        // The toast is posted through ThreadHelper, and the entry flow then continues as after a
        // success.
        ThreadHelper.post(object : RunnableTask() {
            override fun run() {
                ToastHelper.show("微信登录失败")
            }
        })
        if (mViewModel.homeData.value?.data == null) {
            needsRefresh = true
        }
        refreshUserInfoIfNeeded()
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * Starts the login only when the config asks for WeChat sign-in and the stored first-login
     * flag is still at its default of true. The flag is cleared before the start, so the prompt
     * runs once per stored settings. Returns true when a login was started.
     */
    private fun checkWechatLogin(): Boolean {
        LogUtil.d(
            "FeedHomeFragment",
            "is_need_wechat_login:${AppConfigStore.appConfig.isIs_show_wechat_sign_in} " +
                "${
                    SettingsStore.getBoolean(
                        "KEY_IS_FIRST_LOGIN", true
                    )
                }"
        )
        if (AppConfigStore.appConfig.isIs_show_wechat_sign_in &&
            SettingsStore.getBoolean(
                "KEY_IS_FIRST_LOGIN",
                true
            )
        ) {
            SettingsStore.putBoolean("KEY_IS_FIRST_LOGIN", false)
            AppConstants.instance.isWechatLoginPending = true
            wechatLoginPending = true
            // 首次进入系统使用微信登录
            wechatLoginHelper?.startLogin("" + WechatPosition.POSITION_WECHAT)
            return true
        }
        return false
    }

    /**
     * Clears the global pending flag and unregisters before the view goes away, so no later event
     * reaches a destroyed view.
     */
    override fun onDestroyView() {
        AppConstants.instance.isWechatLoginPending = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * callPosition is only logged. On the first call the interstitial is tried; if it shows, its
     * callbacks re-enter here. Otherwise the stored first-enter flag opens the chat group for the
     * first list item once and is then cleared.
     */
    private fun onEnterPosition(callPosition: Int) {
        LogUtil.d("FeedHomeFragment", "call_position=$callPosition")
        // 插屏广告只尝试一次，展示后由广告回调再次进入
        if (!cpAdShown) {
            if (tryShowCpAd()) {
                return
            }
        }
        // 首次进入时打开首项对应的页面
        if (SettingsStore.getBoolean("KEY_IS_FIRST_ENTER", true)) {
            ChatGroupLauncher.openChatGroup(
                mActivity,
                awardType,
                awardName,
                activityResultLauncher
            )
            SettingsStore.putBoolean("KEY_IS_FIRST_ENTER", false)
            return
        }
    }

    private fun tryShowCpAd(): Boolean {
        // Set before the checks, so a failed check also uses up this instance's single attempt.
        cpAdShown = true
        LogUtil.d(
            "FeedHomeFragment",
            "show_home_cp=" + result?.cpadSwitchMrscjrsy
                .toString() + "  " + DateUtils.isToday(
                SettingsStore.getLong(
                    "DDYL_LAST_MAIN_AD_TIME"
                )
            )
        )
        // Needs loaded data, cpadSwitchMrscjrsy equal to 1, and no stored show time from today.
        // Example: last shown yesterday, so it shows and stores now; a later call the same day
        // returns false.
        if (result != null &&
            result?.cpadSwitchMrscjrsy == 1 &&
            !DateUtils.isToday(SettingsStore.getLong("DDYL_LAST_MAIN_AD_TIME"))
        ) {
            showInterstitialAd()
            SettingsStore.putLong(
                "DDYL_LAST_MAIN_AD_TIME", System.currentTimeMillis()
            )
            return true
        }
        return false
    }

    private fun loadAppShortcuts() {
        val list = AppConfigStore.appConfig.app_shortcuts
        Log.e("FeedHomeFragment", "后台返回数据:" + JsonUtils.toJson(list))
        // Existing dynamic shortcuts are removed first, so a null or empty config list leaves
        // none.
        DynamicShortcutHelper.removeAllShortcuts(mActivity)
        if (list.isNullOrEmpty()) {
            return
        }
        // Bitmaps for the configured shortcuts load first; the shortcuts are created only in the
        // ready callback, from the processed list.
        DynamicShortcutHelper.loadBitmaps(mActivity, list, object : DynamicShortcutHelper.ShortcutsReadyCallback {
            override fun onShortcutsReady(dataList: List<AppConfigBean.ShortcutBean>) {
                Log.e("FeedHomeFragment", "处理后数据:" + JsonUtils.toJson(dataList))
                // 在这里调用 createDynamicShortcuts
                DynamicShortcutHelper.createDynamicShortcuts(mActivity, dataList)
            }
        })
    }

    private fun initAppWidgets() {
        // The view model decides eligibility. Widgets_set is reported before the add attempt,
        // success reports Widgets_success and status 1, and failure reports nothing.
        if (!mViewModel.shouldShowWidgets()) {
            return
        }
        RequestSender.requestByType("Widgets_set")
        AppWidgetUtils.addAppWidget(
            lifecycle,
            object : AppWidgetUtils.SetupCallback {
                override fun onSuccess() {
                    RequestSender.requestByType("Widgets_success")
                    RequestSender.requestByStatus(1)
                }

                override fun onFail() {
                }
            })
    }

    /**
     * Every refresh path ends here. Results arrive through the homeData observer in
     * createObserver.
     */
    private fun refreshData() {
        mViewModel.loadHomeData()
    }

    /**
     * 首页数据未加载时标记待处理，否则继续进入流程
     */
    private fun refreshUserInfoIfNeeded() {
        if (mViewModel.homeData.value?.data == null) {
            needsRefresh = true
            return
        }
        onEnterPosition(4)
    }
}
