/*
 * Runs a chat-group screen. It shows a RecyclerView of text, red-envelope and ad messages, lets
 * the user post text, claim envelopes, withdraw and draw a lottery, and keeps new messages
 * arriving on timers. initView reads the arguments and sets up the adapter, EventBus, a
 * connectivity receiver and touch handling. createObserver routes each ChatGroupViewModel LiveData
 * to a handler, and the first onResume requests the page, whose success handler fills messageList
 * and starts the random-message loop. messageList is the same list object handed to
 * mAdapter.items, so handlers append to it and then notify the adapter. hbBean, waitingRedResult,
 * canScroll and the needXxxOnResume flags pass state between click handlers, timers and results.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RefreshableFragment
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.databinding.FragmentChatGroupBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.feed.viewmodel.ChatGroupViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AppConfigStore
import unnamed.ChatGroupLeftRedEnvelopeViewBinder
import unnamed.ClickThrottle
import unnamed.DateUtils
import unnamed.ErrorCodes
import unnamed.LeftAdItemBinder
import unnamed.LeftTextMessageBinder
import unnamed.LoadingUtils
import unnamed.LogUtil
import unnamed.NetworkReceiver
import unnamed.RedEnvelopeListener
import unnamed.RewardAdManager
import unnamed.RightTextMessageBinder
import unnamed.SettingsStore
import unnamed.StatusBarUtils
import unnamed.TextResources
import unnamed.UserIdProvider
import unnamed.ViewUtils
import unnamed.px2dp
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements RefreshableFragment so that an outside onRefreshRequest reloads the page with action
 * type 1.
 */
class ChatGroupFragment : BaseVmDbFragment<ChatGroupViewModel, FragmentChatGroupBinding>(),
    RefreshableFragment {

    /**
     * Filled by readArguments. Values 1, 2 and 3 select branches throughout: 1 and 2 track
     * waitingRedResult and mark envelopes run out, and 3 runs the expiry countdown. It is sent to
     * the view model via toString, so a null value becomes the text "null".
     */
    private var groupType: Int? = -1

    private var groupName: String? = ""

    /**
     * Starts as an empty bean so onPageDataLoaded can copy page fields into it. onRefreshBean
     * replaces it whole. The withdraw, lottery and money-progress code read only this bean.
     */
    private var refreshBean: ChatGroupPageRefreshBean? = ChatGroupPageRefreshBean()

    /**
     * Assigned to mAdapter.items, so adding to it changes the adapter's contents before any notify
     * call. convertMessage appends into it and returns the same instance.
     */
    private var messageList: MutableList<Any>? = ArrayList()

    /**
     * Used by showResultPage to open the result page; the page's result comes back through
     * onActivityResultReceived.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    //点击时记录 领取信息专用
    private var hbBean: MessageLeftRedEnvelopeBean? = null

    /**
     * At most one group-3 countdown runs at a time. An envelope click in group 3 cancels it, and
     * so does onDestroyView.
     */
    private var countDownJob: Job? = null


    override fun layoutId() = R.layout.fragment_chat_group

    /**
     * Only the first onResume requests the page; later resumes rely on the flags and timers.
     */
    private var isFirstResume: Boolean = true
    /**
     * Binds this fragment, a Controller for layout click handlers, and the view model into the
     * layout. The title gets groupName here, and onPageDataLoaded later appends the member count.
     */
    override fun initData() {
        mDatabind.fragment = this
        mDatabind.click = Controller()
        mDatabind.viewModel = mViewModel
        mDatabind.tvTitle.text = groupName
    }


    /**
     * readArguments runs first because the groupType check just below depends on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //群类型
        //取出群名称
        readArguments(savedInstanceState)

        LogUtil.log("ChatGroupFragment", "groupType:$groupType  groupName:$groupName")

        // Groups other than 1 may start random messages at once. Group 1 waits until
        // onPageDataLoaded finds no type 3 or 4 envelope, or until startRandomRunnable fires.
        if (groupType != 1) {
            canStartRandomMessage = true
        }

        // Pull-to-refresh stays off until the first page loads; onPageDataLoaded turns it on.
        mDatabind.refreshLayout.setEnabledRefresh(false)


        // EventBus throws if the same subscriber registers twice, so this guard matters when the
        // view is re-created.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        setupStatusBar()

        registerActivityResult()

        registerNetworkReceiver()

        setupListeners()

        setupMessageList()

        setupRecyclerTouch()
    }

    /**
     * Sizes the top spacer to the real status-bar height so content starts below it.
     */
    private fun setupStatusBar() {
        StatusBarUtils.setup(activity)
        val statusBarHeight = StatusBarUtils.getHeight(activity)
        ViewUtils.setViewHeight(mDatabind.flStatusBar, statusBarHeight)
    }

    private fun registerActivityResult() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResultReceived(result)
            }
    }

    private fun setupListeners() {
        // A pull asks for action type 2, which onPageDataLoaded merges into the existing list.
        mDatabind.refreshLayout.setOnRefreshListener { onPullRefresh() }
        mDatabind.includeInputContainerId.root.setOnClickListener { view -> onInputBarClick(view) }
    }

    /**
     * Every connectivity broadcast goes to onNetworkChange. onDestroyView unregisters the
     * receiver.
     */
    private fun registerNetworkReceiver() {
        networkReceiver = NetworkReceiver()
        networkReceiver?.setListener { onNetworkChange() }
        val filter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        mActivity?.registerReceiver(networkReceiver, filter)
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // Nothing saves these keys, so the arguments (kept across re-creation) are read. Each falls
        // back to -1 or "" when its key is missing.
        groupType = arguments?.getInt("chat_group_type", -1)

        groupName = arguments?.getString("chat_group_name", "")
        val isLegalJump = arguments?.getBoolean("chat_group_is_legal_jump", false)
        // Throws only on a Boolean false. That happens when arguments exist without the flag.
        // Absent arguments (null) pass.
        if (isLegalJump == false) {
            throw IllegalAccessError("Please use 'ChatGroupJumpHelper' to jump!")
        }
    }

    /**
     * Maps each view bean class to its binder. convertMessage produces these classes from message
     * types 1 to 4.
     */
    private fun setupMessageList() {
        mAdapter.register(MessageLeftTextBean::class.java, LeftTextMessageBinder())
        mAdapter.register(MessageRightTextBean::class.java, RightTextMessageBinder())
        mAdapter.register(MessageLeftRedEnvelopeBean::class.java,
            ChatGroupLeftRedEnvelopeViewBinder(groupRedEnvelopeListener))
        mAdapter.register(MessageLeftADBean::class.java, LeftAdItemBinder())

        // Counts inserted non-ad rows and asks for one feed ad each time the count reaches
        // pageBean.appear_ad_msg_num, which defaults to 3. For example, with a threshold of 3, the
        // third single-row insert at position 10 sets pendingScrollPosition to 11, requests the ad
        // and resets the count. notifyDataSetChanged does not call onItemRangeInserted, so full
        // page loads do not count.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                LogUtil.log("ChatGroupFragment", "has_data_insert:itemCount=$positionStart  itemCount=$itemCount currentInsertMsgCount=$currentInsertMsgCount appear_ad_msg_num=${pageBean?.appear_ad_msg_num}")
                // An insert that starts at an ad row is ignored, so the ad the counter asked for
                // does not count toward the next one.
                if (mAdapter.items[positionStart] is MessageLeftADBean){
                    return
                }

                currentInsertMsgCount+=itemCount
                LogUtil.log("ChatGroupFragment", "final_currentInsertMsgCount=${currentInsertMsgCount}")
                if (currentInsertMsgCount >= (pageBean?.appear_ad_msg_num ?: 3) ) {
                    LogUtil.log("ChatGroupFragment", "final_current_insert_position=${currentInsertMsgCount}")
                    //设置一次广告向后移动一位
                    pendingScrollPosition = positionStart + 1

                    //请求广告
                    requestOneFeedMessage()
                    currentInsertMsgCount = 0
                }


            }
        })

        mDatabind.rvMessageList.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            adapter = mAdapter
        }
    }



    /**
     * Does nothing without an activity, while the page is invalid, while a feed load is running,
     * before page data exists, or while the fragment is not visible. The fetched item arrives in
     * onFeedMessage.
     */
    private fun requestOneFeedMessage() {
        mActivity?:return

        LogUtil.log("ChatGroupFragment", "request_one_feed_message:${mViewModel.isFeedLoading()} ${mViewModel.pageLiveData.value?.data!=null}   $isVisible  ${ActivityUtils.isAlive(mActivity!!)}")
        if (isPageInvalid()) return

        if (mViewModel.isFeedLoading()) return

        if (mViewModel.pageLiveData.value?.data == null) return

        if (!isVisible || !ActivityUtils.isAlive(mActivity!!) || !isVisible||isPageInvalid()) return

        mViewModel.fetchFeed()
    }
	
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerTouch() {
        // Returns false from onRecyclerTouch, so the RecyclerView still gets every touch and
        // scrolls.
        mDatabind.rvMessageList.setOnTouchListener { v, event ->
            onRecyclerTouch(v, event)
        }
    }

    /**
     * The input dialog opens only once page data exists, because sending needs the loaded page.
     */
    private fun onInputBarClick(view: View) {
        if (mViewModel.pageLiveData.value?.data == null) {
            ToastHelper.show("请耐心等待页面数据加载完成！")
            return
        }
        showInputDialog()
    }

    /**
     * A finger down stops auto-scrolling and cancels any pending resume. Up or cancel schedules
     * upCountDownRun after static_oper_time seconds; for example, 4 gives 4000 ms, and an unset
     * value gives 0 ms, so it runs at once.
     */
    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.log("ChatGroupFragment", "list_down_can_not_scroll")
                mDatabind.root.removeCallbacks(upCountDownRun)
                canScroll = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                LogUtil.log("ChatGroupFragment", "list_up_can_not_scroll")
                mDatabind.root.postDelayed(upCountDownRun, (pageBean?.static_oper_time?:0) * 1000L)
            }
        }
        return false
    }

    //手指离开列表一段时间后恢复自动滚动到底部
    private var upCountDownRun: Runnable = Runnable {
        LogUtil.log("ChatGroupFragment", "list_up_count_down_can_scroll")
        canScroll = true
        // Auto-scroll resumes by moving to the last row, if any rows exist.
        val itemCount = mAdapter.items.size
        if (itemCount > 0) {
            mDatabind.rvMessageList.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Handles a tap on an envelope row. It checks whether a claim is allowed, records the
     * envelope, and then picks a path by group and hb_type: an expiry check for group 1's type-4
     * envelopes, a transition dialog for types 1 and 3, an ad for type 2 with ad_status 1, or a
     * direct claim.
     */
    private val groupRedEnvelopeListener = object : RedEnvelopeListener {
        override fun onRedEnvelopeClick(redEnvelopeBean: MessageLeftRedEnvelopeBean) {
            if (isPageInvalid()) return
            // This runs before hbBean is overwritten, so the check compares the tapped row against
            // the previously tapped envelope.
            if (!checkRedEnvelopeAllowed(redEnvelopeBean)) return

            hbBean = redEnvelopeBean

            if (groupType == 1 || groupType == 2) {
                // refreshPendingRed is sent only on the first tap of a wait. onTakeRedResult,
                // onNewerRedSuccess, an expired result and onRandomMessageExpired clear the flag.
                if (!waitingRedResult) {
                    mViewModel.refreshPendingRed()
                }
                waitingRedResult = true
            }

            //是否最新红包
            val isNewer = redEnvelopeBean.hb_type == 3 || redEnvelopeBean.hb_type == 4
            LogUtil.log(
                "ChatGroupFragment",
                "is_newer:$isNewer  red_type:${redEnvelopeBean.hb_type}"
            )

            when (groupType) {
                1 -> {
                    if (isNewer) {
                        //取消他的回调
                        mDatabind.rvMessageList.removeCallbacks(startRandomRunnable)

                        //点击了最新红包走过期检测流程
                        if (redEnvelopeBean.hb_type == 4) {
                            checkNewerRedExpire(1)
                            return
                        }
                    }
                }

                3 -> {
                    //点击红包取消倒计时
                    countDownJob?.let {
                        // Cancelling stops the countdown from triggering a refresh during the
                        // claim, because its completion handler refreshes only after a normal
                        // finish.
                        if (!it.isCancelled || !it.isCompleted || it.isActive) {
                            it.cancel()
                        }
                    }
                }
            }

            // In group 1, a type-3 envelope reaches here after its delayed random-message start
            // was removed. Types 1 and 3 claim only from the dialog's callback.
            if (redEnvelopeBean.hb_type == 1 || redEnvelopeBean.hb_type == 3) {
                ADTransitionDialog.show(mActivity) {
                    takeRedEnvelope(2)
                }
                return
            }

            if (redEnvelopeBean.hb_type == 2 && redEnvelopeBean.ad_status == 1) {
                ADTransitionDialog.showAd(
                    mActivity, "观看5s广告即可${TextResources.getText32()}"
                ) {
                    takeRedEnvelope(2)
                }
                return
            }

            takeRedEnvelope(2)
        }
    }




    /**
     * Asks for the next envelope; the answer arrives in onNextRedEnvelope. It is called after the
     * arrived dialog closes.
     */
    private fun requestGroupFeedNext() {
        mViewModel.fetchNextFeed()
    }




    /**
     * 拉取列表数据
     */
    private fun requestGroupMessage(actionType: Int, callPosition: Int? = 1) {
        // The action and group are sent as strings. Action 1 loads a full page and 2 loads more,
        // and onPageDataLoaded handles both.
        mViewModel.fetchGroupMessage(actionType.toString(), groupType.toString(), callPosition)
    }


    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

    /**
     * Kept across openings so the dialog keeps its text; showInputDialog rebuilds it only when
     * inputDialogPending is set.
     */
    private var inputDialog: BasePopupView? = null


    //发言
    private fun showInputDialog() {
        // Focus is requested before the show or dismiss toggle below.
        inputDialog?.let {
            it.requestFocus()
        }
        // An existing dialog is dismissed if showing and shown again if closed. A new one is built
        // only when none exists or inputDialogPending was set by a send with from == 1.
        if (inputDialog != null && !inputDialogPending) {
            if (inputDialog?.isShow == true) {
                inputDialog?.dismiss()
            } else {
                inputDialog?.show()
            }
            return
        }
        inputDialogPending = false
        // The text callback turns the send button on while text exists and stores the trimmed text
        // for onSendClick. The send callback calls onSendClick with from = 2.
        inputDialog = ChatGroupInputDialog.show(activity, { contentChange ->
            mDatabind.includeInputContainerId.tvSend.isActivated = !TextUtils.isEmpty(contentChange)
            mViewModel.inputLiveData.value = contentChange.trim()
        }) { contentSend ->
            mDatabind.click?.onSendClick(2)
            LogUtil.log("ChatGroupFragment", "send_content:$contentSend")
        }
    }

    /**
     * Bound to the layout as click, so layout views call these methods; the fragment also calls
     * them directly.
     */
    inner class Controller {
        fun onBackClick() {
            LogUtil.log("ChatGroupFragment", "click_back")
            activity?.finish()
        }

        fun onWithdrawClick() {
            LogUtil.log("ChatGroupFragment", "click_withdraw")
            // The withdraw flow needs hb_tx_task, which comes from the page load or from
            // onRefreshBean.
            if (refreshBean?.hb_tx_task == null) {
                return
            }
            LogUtil.log("ChatGroupFragment", "withdraw_info_json:${gson.toJson(refreshBean?.hb_tx_task)}")

            WithdrawEntryHelper.instance.goWithdraw(
                mActivity,
                this@ChatGroupFragment,
                refreshBean?.user_money?.toDouble() ?: 0.00,
                refreshBean?.hb_tx_task?.total_num ?: 0,
                refreshBean?.hb_tx_task?.lq_num ?: 0,
                enterPageCallBack = {
                })
        }

        fun onLotteryClick() {
            // Shares the "send_msg" throttle key with onSendClick, so a lottery tap within 800 ms
            // of a send is ignored, and the reverse also holds.
            if (!ClickThrottle.isAllowed("send_msg", 800)) return

            val video_num = refreshBean?.ew_tx_task?.video_num ?: 0
            val user_video_num = refreshBean?.ew_tx_task?.user_video_num ?: 0
            val sy_dk_num = refreshBean?.ew_tx_task?.sy_dk_num ?: 0

            // The checks run in order: remaining chances, then the configured video count, then
            // progress. For example, with video_num 5, user_video_num 3 and sy_dk_num 2, the tip
            // dialog gets 2 videos still needed and 2 chances.
            if (sy_dk_num <= 0) {
                ToastHelper.show("今日${TextResources.getText4()}机会已用完，请明日再来！")
                return
            }

            if (video_num <= 0) {
                mDatabind.includeMoneyWithdrawProgress.root.gone()
                ToastHelper.show("暂无${TextResources.getText12()}${TextResources.getText4()}${TextResources.getText39()}！")
                return
            }

            if (user_video_num >= video_num) { //抽奖
                val lotteryFragment = NineLotteryFragment.newInstance()
                // When the lottery finishes, it is handled like an expired random message: in
                // groups 1 and 2 the first claimable envelope is marked run out.
                lotteryFragment.setOnFinish {
                    onRandomMessageExpired(true)
                }
                lotteryFragment.show(parentFragmentManager)
            } else {
                //去看视频
                ChatGroupMoneyWithdrawTipDialog.show(mActivity, video_num - user_video_num, sy_dk_num)
            }
        }

        /**
         * from = 2 comes from the input dialog's send callback; from = 1 also marks the dialog to
         * be rebuilt on its next opening.
         */
        fun onSendClick(from: Int) {
            if (!ClickThrottle.isAllowed("send_msg", 800)) {
                return
            }
            LogUtil.log("ChatGroupFragment", "click_send")
            val content = mViewModel.inputLiveData.value?.trim()
            if (TextUtils.isEmpty(content)) {
                ToastHelper.show(getString(R.string.chat_group_what_you_say))
                return
            }

            if (messageList == null || isPageInvalid()) return

            // The sent text is shown right away as a right-side row of type 3. The name falls back
            // to "我" when the user has none.
            val item = MessageRightTextBean().apply {
                msg = content
                val name = UserIdProvider.get().name
                this.name = if (TextUtils.isEmpty(name)) "我" else name
                this.touxiang = UserIdProvider.get().avatar
                type = 3
            }

            if (from == 1) {
                inputDialogPending = true
            }

            mDatabind.includeInputContainerId.tvSend.isActivated = false

            messageList?.add(item)
            val itemCount = messageList?.size ?: 0
            // Notify and send happen once the list holds the new item; the item above it, if any,
            // is redrawn too.
            if (itemCount > 0) {
                mAdapter.notifyItemInserted(itemCount - 1)
                if (itemCount > 1) mAdapter.notifyItemRangeChanged(itemCount - 2, 2)
                mDatabind.rvMessageList.scrollToPosition(itemCount - 1)
                mViewModel.sendMessage(groupType.toString())
            }
            // Cleared after sendMessage, which sends the text held here.
            mViewModel.inputLiveData.value = ""
        }
    }


    /**
     * Finds the row by indexOf, which compares with equals. If the bean is missing or null,
     * nothing changes. Only the matching row is redrawn.
     */
    private fun updateRedEnvelopeStatus(bean: MessageLeftRedEnvelopeBean?, hb_status: Int) {
        val index = mAdapter.items.indexOf(bean)
        if (index == -1) {
            return
        }
        if (mAdapter.items[index] !is MessageLeftRedEnvelopeBean) {
            return
        }
        (mAdapter.items[index] as MessageLeftRedEnvelopeBean).hb_status = hb_status
        mAdapter.notifyItemChanged(index)
    }

    /**
     * from is only logged. A loading dialog covers the claim until onTakeRedResult handles the
     * response.
     */
    private fun takeRedEnvelope(from: Int) {
        LogUtil.log("ChatGroupFragment", "get_one_random_msg222:$from  ${hbBean?.hongbao_id}")

        mActivity?.let {
            LoadingUtils.show(it, "正在${TextResources.getText28()}中")
        }
        mViewModel.takeRed(hbBean?.hongbao_id ?: "", groupType.toString())
    }

    /**
     * Counts inserted rows since the last feed-ad request; the adapter observer reads and resets
     * it.
     */
    private var currentInsertMsgCount = 0

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun onPageDataLoaded() {
        mDatabind.refreshLayout.apply {
            setEnabledRefresh(true)
            setRefreshing(false)
        }

        mDatabind.tvTitle.text = "${groupName}(${pageBean?.people_num})"
        // Copies money and task counts from the page into refreshBean, so withdraw, lottery and
        // updateMoneyUi read one source.
        if (refreshBean != null) {
            refreshBean?.let {
                it.user_money = pageBean?.user_money
                it.ew_tx_task?.apply {
                    sy_dk_num = pageBean?.sy_dk_num
                    user_video_num = pageBean?.user_video_num
                    video_num = pageBean?.video_num
                    has_de_tx = pageBean?.has_de_tx
                }
                it.hb_tx_task = pageBean?.hb_tx_task
            }
        }

        updateMoneyUi()

        var scrollPosition = 0
        when (pageBean?.pageActionType) {
            1 -> {
                // convertMessage appends into the list it is given and returns it, so the loop
                // rebuilds messageList in place.
                messageList?.clear()
                val originalList = pageBean?.list
                if (!originalList.isNullOrEmpty()) {
                    originalList.forEach { message ->
                        messageList = convertMessage(message, messageList!!)
                    }
                }
            }
            2 -> {
                // When the loaded messages include an envelope, or the list is null, the first
                // claimable envelope already shown is marked run out; this happens only in groups
                // 1 and 2.
                val redIndex = pageBean?.list?.indexOfFirst { it.type == 1 }
                if (redIndex == null || redIndex != -1) {
                    finishTookLastRed()
                }

                var listTemp: MutableList<Any>? = ArrayList()
                val originalList = pageBean?.list
                //插入新数据
                if (!originalList.isNullOrEmpty()) {
                    originalList.forEach { message ->
                        listTemp = convertMessage(message, listTemp!!)
                    }
                    val tempSize = listTemp?.size ?: 0
                    if (tempSize > 0) {
                        // Points at the last row of the new block. For example, 4 messages added
                        // at the top give index 3, the row just above the old content.
                        scrollPosition = tempSize - 1
                        val isTop = pageBean?.pullMoreAddPosition == 1
                        messageList?.addAll(
                            if (isTop) {
                                0
                            } else {
                                mAdapter.items.size
                            }, listTemp!!)
                    }
                }
            }
            else -> {}
        }

        // Setting the same list again and redrawing everything; notifyDataSetChanged does not
        // reach the insert counter.
        mAdapter.items = messageList!!
        mAdapter.notifyDataSetChanged()
        when (pageBean?.pageActionType) {
            1 -> {
                if (pageBean?.finish == true) {
                    ToastHelper.show(getString(R.string.chat_group_tip_red_run_out, TextResources.getText16()))

                }
                mDatabind.rvMessageList.smoothScrollToPosition((messageList?.size ?: 0) - 1)

                // Group 1 holds off random messages while a newer envelope of type 3 or 4 is
                // listed, and starts them 10 s later through startRandomRunnable. Other groups
                // start at once.
                if (groupType != 1) {
                    startRandomMessage(6)
                } else {
                    if (hasRedType(intArrayOf(3, 4))) {
                        pendingDelayedRefresh = true
                    } else {
                        canStartRandomMessage = true
                        startRandomMessage(5)
                    }

                    // pendingDelayedRefresh is set and cleared within this same call, so it only
                    // selects the delayed start.
                    if (pendingDelayedRefresh){
                        pendingDelayedRefresh = false
                        mDatabind.rvMessageList.postDelayed(startRandomRunnable, 10000L)
                    }
                }
            }
            2 -> {
                mDatabind.rvMessageList.scrollToPosition(scrollPosition)
            }
        }

        // In group 3, a loaded envelope starts the expiry countdown on the first claimable one.
        val pageRedIndex = pageBean?.list?.indexOfFirst { it.type == 1 }
        if (groupType == 3 && (pageRedIndex == null || pageRedIndex != -1)) {
            startSpellSpeedCountDown()
        }

        // The interstitial shows when the switch is 1 and either DateUtils.isOpen(63) is false or
        // no date has been stored under the key. The current date is then stored.
        if (pageBean?.cpad_switch_mrscjrhbqym == 1) {
            //每天首次进入
            if (!DateUtils.isOpen(63) || TextUtils.isEmpty(
                    SettingsStore.getString("KEY_ENTER_CHAT_GROUP", "")
                )) {
                RewardAdManager.showInteractionAd(mActivity, 10014)
                SettingsStore.putString("KEY_ENTER_CHAT_GROUP", DateUtils.getCurrentDate())
            }
        }
    }


    /**
     * Status toasts apply only when the tapped envelope has the same hongbao_id as hbBean; the ids
     * are compared with ==, so two null ids also match. Statuses 2 to 5 block with a message and
     * any other status passes. A newer-envelope check or an open or withdraw in progress then
     * blocks as well. onChatGroupFinishEvent passes hbBean itself, so its ids always match.
     */
    private fun checkRedEnvelopeAllowed(item: MessageLeftRedEnvelopeBean?): Boolean {
        if (item?.hongbao_id == hbBean?.hongbao_id) {
            val tipString = when (hbBean?.hb_status) {
                2 -> {
                    "该${TextResources.getText16()}已${TextResources.getText28()}！"
                }

                3 -> {
                    "该${TextResources.getText16()}已过期！"
                }

                4 -> {
                    "该${TextResources.getText16()}已失效！"
                }

                5 -> {
                    "该${TextResources.getText16()}已${TextResources.getText13()}完！"
                }

                else -> ""
            }
            if (!TextUtils.isEmpty(tipString)) {
                ToastHelper.show(tipString)
                return false
            }
        }


        if (hbBean?.hb_type == 3 || hbBean?.hb_type == 4) {
            if (mViewModel.isCheckingRed()) {
                ToastHelper.show("该${TextResources.getText16()}检测中，请勿重复操作！")
                return false
            }
        }

        if (mViewModel.isRedOpening() || mViewModel.isWithdrawing()) {
            ToastHelper.show("该${TextResources.getText16()}${TextResources.getText28()}中，请勿重复${TextResources.getText28()}！")
            return false
        }

        return true
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun convertMessage(item: ChatGroupMessageBean?, oldList: MutableList<Any>): MutableList<Any>? {
        return if (item == null) {
            null
        } else {
            if (item.type == 1) {
                //强制可以领取
                item.hb_status = 1
            }

            //来源群类型
            item.group_type = groupType
            val itemParsed = gson.toJson(item)
            val targetClass = when (item.type) {
                1 -> {
                    MessageLeftRedEnvelopeBean::class.java
                }

                2 -> {
                    MessageLeftTextBean::class.java
                }

                3 -> {
                    MessageRightTextBean::class.java
                }

                4 -> {
                    MessageLeftADBean::class.java
                }

                else -> {
                    Any::class.java
                }
            }

            runCatching {
                //封装到列表
                val itemBean: Any = gson.fromJson(itemParsed, targetClass)
                oldList.add(itemBean)
            }

            oldList
        }
    }


    /**
     * 拉取下一个消息
     */
    private fun onNextRedEnvelope(item: ChatGroupGetNextRedBean?) {
        // A finished answer only shows the run-out toast. An empty answer sets
        // needRefreshOnResume, which refreshOnResume later uses. Only the first returned message
        // is appended.
        if (isPageInvalid()) return

        val isFinish = item?.finish == true
        if (isFinish) {
            ToastHelper.show(getString(R.string.chat_group_tip_red_run_out, TextResources.getText16()))
            return
        }

        val size = item?.list?.size ?: 0
        if (item == null || size <= 0) {
            needRefreshOnResume = true
            return
        }

        messageList = convertMessage(item.list?.get(0), messageList!!)
        mAdapter.items = messageList!!
        val itemCount = messageList?.size ?: 0
        // Inserts the last row and redraws it together with the row above; for example, with size
        // 10 it inserts at 9 and changes rows 8 and 9. The smooth scroll happens only while the
        // user is not holding the list.
        if (itemCount > 1) {
            mAdapter.notifyItemInserted(itemCount - 1)
            mAdapter.notifyItemRangeChanged(itemCount - 2, 2)
            if (canScroll) {
                mDatabind.rvMessageList.smoothScrollToPosition(itemCount - 1)
            }
        }

        val redIndex = item.list?.indexOfFirst { it.type == 1 }
        if (groupType == 3 && (redIndex == null || redIndex != -1)) {
            startSpellSpeedCountDown()
        }
    }

    /**
     * Appends the first feed item to the end of the list. The insert is notified at
     * pendingScrollPosition when the observer set one, or at the last index otherwise, and the
     * rows from one before that position to the end are marked changed. For example, with pending
     * 8 and 12 rows, it inserts at 8 and changes 5 rows starting at 7.
     */
    private fun onFeedMessage(item: ChatGroupFeedMessageBean?) {
        if (isPageInvalid() || item == null) return

        if ((item.list?.size ?: 0) <= 0) return
        messageList = convertMessage(item.list?.get(0), messageList!!)
        mAdapter.items = messageList!!

        val itemCount = messageList?.size ?: 0
        if (itemCount > 1) {
            val newPosition =
                if (pendingScrollPosition != -1) pendingScrollPosition else itemCount - 1
            if (newPosition < mAdapter.items.size) {
                mAdapter.notifyItemInserted(newPosition)
                mAdapter.notifyItemRangeChanged(newPosition - 1, itemCount - newPosition + 1)
            }

            if (canScroll) {
                mDatabind.rvMessageList.smoothScrollToPosition(itemCount - 1)
            }
        }
    }


    /**
     * Replaces refreshBean whole, then redraws the money and progress views from it.
     */
    private fun onRefreshBean(item: ChatGroupPageRefreshBean?) {
        if (isPageInvalid() || item == null) return
        refreshBean = item

        updateMoneyUi()
    }


    /**
     * Publishes the money, defaulting to "0.00". The video progress bar is hidden when has_de_tx
     * is 1 or video_num is 0. The label reads back from the ProgressBar, which clamps progress to
     * max, so 7 of 5 shows "5/5".
     */
    @SuppressLint("SetTextI18n")
    private fun updateMoneyUi() {
        mViewModel.moneyLiveData.value = refreshBean?.user_money ?: "0.00"
        if (refreshBean?.ew_tx_task?.has_de_tx == 1) {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
            return
        }


        val videoNumMax = refreshBean?.ew_tx_task?.video_num ?: 0
        val videoNumProgress = refreshBean?.ew_tx_task?.user_video_num ?: 0
        if (videoNumMax > 0) {
            val binding = mDatabind.includeMoneyWithdrawProgress
            if (binding.root.visibility != View.VISIBLE) {
                binding.root.visible()
            }
            binding.pbWatchVideo.apply {
                max = videoNumMax
                progress = videoNumProgress
            }
            binding.tvWatchCountMax.text = "${binding.pbWatchVideo.progress}/${binding.pbWatchVideo.max}"
        } else {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
        }

    }


    //拼手速群红包倒计时
    private fun startSpellSpeedCountDown() {
        LogUtil.log(
            "ChatGroupFragment",
            "spell_speed_group_count_down_job:${countDownJob?.isCompleted}  ${countDownJob?.isCancelled} ${countDownJob?.isActive}"
        )
        //同时只能有一个
        if (countDownJob?.isCompleted == false) {
            return
        }
        var redBean: MessageLeftRedEnvelopeBean? = null
        for (i in 0 until mAdapter.items.size) {
            val bean = mAdapter.items[i] as? MessageLeftRedEnvelopeBean
            if (bean?.hb_status == 1) {
                redBean = bean
                break
            }
        }

        val expire = redBean?.expire ?: 0
        LogUtil.log(
            "ChatGroupFragment",
            "spell_speed_group_count_down:$expire"
        )

        // With no claimable envelope, or a non-positive expire, no countdown starts.
        if (redBean == null || expire <= 0) return
        //开始倒计时
        countDownJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(expire * 1000L)
            if (isVisible) {
                needRefreshOnResume = true
            }
        }.apply {
            //正常结束时 exception 为 null，被取消或异常终止时不为 null
            invokeOnCompletion { exception: Throwable? ->
                LogUtil.log(
                    "ChatGroupFragment",
                    "start_next_red:${exception?.localizedMessage}  ${exception?.message}"
                )
                if (exception == null) {
                    needRefreshOnResume = true
                    // refreshOnResume still checks visibility and the activity before fetching.
                    refreshOnResume()
                }
            }
        }
    }


    /**
     * Handles the EventBus event sent back after the video or transition flow. It acts only on
     * events whose id equals this fragment's hashCode, at most once per 800 ms, and only when the
     * recorded envelope may still be claimed. For type 24002, code 10001 with msg "take_newer_red"
     * runs the expiry check, other 10001 events claim, and codes 10002 to 10004 claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatGroupFinishEvent(event: ChatGroupFinishEvent?) {
        if (isPageInvalid() || event == null || event.id != this.hashCode()) {
            return
        }

        if (!ClickThrottle.isAllowed("ChatGroupFinishEvent", 800)) {
            return
        }

        LogUtil.log("ChatGroupFragment", "finish_video_event:${gson.toJson(event)}")
        if (!checkRedEnvelopeAllowed(hbBean)) return

        if (event.type == 24002) {
            if (hbBean != null) {
                when (event.code()) {
                    10001 -> {
                        if (TextUtils.equals(event.msg(), "take_newer_red")) {
                            checkNewerRedExpire(2)
                        } else {
                            takeRedEnvelope(from = 3)
                        }
                    }
                    10002,
                    10003,
                    10004 -> {
                        takeRedEnvelope(from = 4)
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * A type-2 envelope shows the arrived dialog directly; in group 3 that dialog also triggers a
     * refresh when it closes. Other types open the result page; group 3 flags pendingNewerRed so
     * the page's return takes the same refresh path.
     */
    private fun showRedResult(item: ChatGroupResultBean?) {
        if (item == null) {
            return
        }

        //领取红包到账金额
        if (hbBean?.hb_type == 2) {
            // toPlainString avoids exponent form; for example, "1E-2" becomes "0.01".
            val amount = BigDecimal(
                item.hongbao_money ?: "0.00"
            ).toPlainString()
            showRedArrivedDialog(amount, groupType == 3)
            return
        }

        if (groupType == 3) {
            pendingNewerRed = true
        }
        showResultPage(item)
    }

    /**
     * Shows the money-arrived animation dialog. On close it always asks for the next envelope. It
     * then checks the small-envelope reward for type 2 and the return counter when coming back
     * from the result page. When needSendNewMsg is true, it starts a random message in group 1 or
     * a refresh in group 3. The second callback opens withdraw.
     */
    private fun showRedArrivedDialog(amount: String, needSendNewMsg: Boolean? = false, backFromResultPage: Boolean? = false) {
        // The money header's window y position is measured only while the field is not positive,
        // and is stored in the field and in SettingsStore.
        if (moneyRegionTop <= 0) {
            val location = IntArray(2).apply {
                mDatabind.includeRedHeaderId.root.getLocationInWindow(this)
            }
            moneyRegionTop = location[1]
            SettingsStore.putInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", moneyRegionTop)
            LogUtil.log("ChatGroupFragment", "money_region_x:${location[0].px2dp()},y:${location[1].px2dp()}")
        }

        ChatGroupRedArrivedDialog.show(
            mActivity, refreshBean?.user_money ?: "0.00", amount,
            moneyRegionTop,
            {
                requestGroupFeedNext()
                if (hbBean?.hb_type == 2) {
                    checkSmallRedPacketReward()
                }
                if (backFromResultPage == true) {
                    checkBackResultCount()
                }
                if (needSendNewMsg == true) {
                    if (groupType == 1) {//发一条聊天消息
                        canStartRandomMessage = true
                        startRandomMessage(7)
                    } else if (groupType == 3) {
                        needRefreshOnResume = true
                        refreshOnResume()
                    }
                }
            }) {
            //点击提现
            mDatabind.click?.onWithdrawClick()
        }
    }


    /**
     * Removes everything that could call back into a view that no longer exists: the loading
     * dialog, posted runnables, both jobs, the EventBus subscription and the receiver. All of this
     * happens before super.onDestroyView().
     */
    override fun onDestroyView() {
        LoadingUtils.dismiss()
        // The view has left its window by now; the window's view reaches the queue they were posted to.
        mActivity.window.decorView.removeCallbacks(upCountDownRun)
        mActivity.window.decorView.removeCallbacks(startRandomRunnable)
        countDownJob?.apply {
            if (!isCancelled) {
                cancel()
            }
        }
        randomMessageJob?.apply {
            if (!isCancelled) {
                cancel()
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mActivity?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }




    /**
     * Posted 10 s after a group-1 page with newer envelopes loads, and removed when a newer
     * envelope is tapped. It opens the canStartRandomMessage gate before starting.
     */
    private val startRandomRunnable = Runnable {
        canStartRandomMessage = true
        startRandomMessage(1)
    }

    /**
     * Written by click and result handlers and read inside the random-message coroutine to choose
     * the request mode.
     */
    @Volatile
    private var waitingRedResult = false

    /**
     * False from a finger down until upCountDownRun fires; while false, new messages do not
     * auto-scroll.
     */
    @Volatile
    private var canScroll = true

    /**
     * Set to -1 when no ad position is pending; the insert observer sets it and onFeedMessage
     * reads it.
     */
    private var pendingScrollPosition = -1

    private var pageBean: ChatGroupPageBean? = null

    /**
     * Set when a claim result arrives while the fragment is not resumed; onResume then shows it.
     */
    private var needRedResultOnResume = false
    /**
     * Only refreshOnResume reads and clears it. It is set by an empty next-envelope answer, by the
     * group-3 countdown and by the arrived dialog.
     */
    private var needRefreshOnResume = false

    private var networkReceiver: NetworkReceiver? = null

    private var randomMessageJob: Job? = null

    private var pendingDelayedRefresh = false

    /**
     * Set when a result page opens for a newer envelope or in group 3, so the page's return passes
     * needSendNewMsg = true.
     */
    private var pendingNewerRed = false

    /**
     * Set by onSendClick with from = 1 so the next showInputDialog builds a new dialog.
     */
    private var inputDialogPending: Boolean = false

    /**
     * Every resume tries to restart the random-message timer; the gates inside startRandomMessage
     * decide whether it runs. A result that arrived while paused is shown here.
     */
    override fun onResume() {
        super.onResume()
        startRandomMessage(2)
        if (isFirstResume) {
            isFirstResume = false
            requestGroupMessage(1)
        }

        if (needRedResultOnResume) {
            needRedResultOnResume = false
            showRedResult(mViewModel.resultLiveData.value)
        }

        StatusBarUtils.markResumed(activity)
    }

    /**
     * Reloads the whole page with action type 1.
     */
    override fun onRefreshRequest() {
        requestGroupMessage(1)
    }

    /**
     * Loads more messages with action type 2, handled by onPageDataLoaded.
     */
    private fun onPullRefresh() {
        if (isPageInvalid()) return
        requestGroupMessage(2)
    }

    //Start new random message
    @Synchronized
    private fun startRandomMessage(from: Int) {
        if (mActivity == null) {
            return
        }
        LogUtil.log(
            "ChatGroupFragment",
            "start_one_random_message_call_position:$from"
        )

        LogUtil.log(
            "ChatGroupFragment",
            "start_one_random_message:${mViewModel.isRandomLoading()} ${mViewModel.pageLiveData.value?.data != null}   isVisible=$isVisible  isResumed=$isResumed isHidden=$isHidden${ActivityUtils.isAlive(mActivity!!)}  $canStartRandomMessage"
        )
        if (isPageInvalid()) return

        if (mViewModel.isRandomLoading()) return

        if (mViewModel.pageLiveData.value?.data == null) return

        if (!isVisible || !ActivityUtils.isAlive(mActivity!!)) return

        // Group 1 keeps this false until a page without newer envelopes loads, or until an expiry,
        // the arrived dialog or startRandomRunnable opens it.
        if (!canStartRandomMessage) return

        // Only the newest delay may run, so any previous timer is cancelled first.
        randomMessageJob?.let {
            if (!it.isCancelled || !it.isCompleted || it.isActive) {
                it.cancel()
            }
        }
        randomMessageJob = lifecycleScope.launch {
            delay((pageBean?.ad_msg_rate ?: 5) * 1000L)
            // Checked again after the delay because the fragment may have been hidden or torn down
            // meanwhile.
            if (!isVisible||isPageInvalid()) return@launch

            // The mode is "2" while an envelope claim is awaited or in group 3, and "0" otherwise.
            mViewModel.requestRandomMessage(
                groupType.toString(), when {
                    !waitingRedResult -> {
                        when (groupType) {
                            3 -> {
                                "2"
                            }
                            else -> {
                                "0"
                            }
                        }
                    }
                    else -> "2"
                }
            )
        }
    }


    /**
     * 来自触发定时器
     */
    private fun onRandomMessage(item: ChatGroupRandomMessageBean?) {
        if (isPageInvalid()) return

        val sizeRandom = item?.list?.size ?: 0
        if (item == null || sizeRandom <= 0) {
            startRandomMessage(3)
        } else {
            val redIndex = item.list?.indexOfFirst { it.type == 1 }
            if (redIndex == null || redIndex != -1) {
                finishTookLastRed()
            }

            messageList = convertMessage(item.list?.get(0), messageList!!)
            mAdapter.items = messageList!!
            val itemCount = messageList?.size ?: 0
            if (itemCount > 1) {
                mAdapter.notifyItemInserted(itemCount - 1)
                mAdapter.notifyItemRangeChanged(itemCount - 2, 2)
                if (canScroll) {
                    mDatabind.rvMessageList.smoothScrollToPosition(itemCount - 1)
                }
            }

            if (groupType == 3 && (redIndex == null || redIndex != -1)) {
                startSpellSpeedCountDown()
            }

            //无论添加或者没有添加，都执行一次
            startRandomMessage(4)
        }
    }


    /**
     * 最新红包过期检测结果
     */
    private fun onNewerRedExpire(item: ChatGroupNewerRedExpireBean?) {
        if (isPageInvalid() || item == null) return

        if (item.is_expire == false) {
            activity?.let {
                LoadingUtils.show(it, "正在${TextResources.getText28()}中")
            }
            //请求最新红包
            mViewModel.fetchNewerRed()
        } else {
            waitingRedResult = false
            //过期
            updateRedEnvelopeStatus(hbBean, 3)
            canStartRandomMessage = true
            startRandomMessage(9)
        }
    }

    /**
     * callPosition is only logged. A loading dialog with "检测中" covers the check.
     */
    private fun checkNewerRedExpire(callPosition: Int) {
        LogUtil.log("ChatGroupFragment", "check_newer_red_expire:call_position=$callPosition")
        mActivity?.let {
            LoadingUtils.show(it, "检测中")
        }
        mViewModel.checkNewerRedExpire()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onMessageBack(item: ChatGroupMessageBackBean?) {
        if (isPageInvalid() || item == null) return


        val list = item.list
        val parseHongbaoIndex = item.list?.indexOfFirst {
            it.type == 1
        }
        if (parseHongbaoIndex == null || parseHongbaoIndex != -1) {
            finishTookLastRed()
        }
        if (!list.isNullOrEmpty()) {
            list.forEach { message ->
                messageList = convertMessage(message, messageList!!)
            }
        }

        mAdapter.items = messageList!!
        mAdapter.notifyDataSetChanged()
        mDatabind.rvMessageList.scrollToPosition((messageList?.size ?: 0) - 1)


        if (groupType == 3 && (parseHongbaoIndex == null || parseHongbaoIndex != -1)) {
            startSpellSpeedCountDown()
        }
    }


    /**
     * The binding gets every resource, whatever its status. pageBean takes response.data on every
     * non-null resource, but only SUCCESS renders the page.
     */
    private fun onPageDataChanged(resource: Resource<ChatGroupPageBean>?) {
        mDatabind.resource = resource
        if (isPageInvalid()) return
        resource?.let { response ->
            pageBean = response.data
            when (response.status) {
                Status.SUCCESS -> {
                    onPageDataLoaded()
                }

                else -> {
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.pageLiveData.observe(this, this::onPageDataChanged)

        mViewModel.messageBackLiveData.observe(this, this::onMessageBack)

        mViewModel.resultLiveData.observe(this, this::onTakeRedResult)

        mViewModel.randomExpireLiveData.observe(this, this::onRandomMessageExpired)

        mViewModel.refreshLiveData.observe(this, this::onRefreshBean)

        //检测最新红包是否过期
        mViewModel.newerExpireLiveData.observe(this, this::onNewerRedExpire)

        mViewModel.newerResultLiveData.observe(this, this::onNewerRedSuccess)

        mViewModel.feedLiveData.observe(this, this::onFeedMessage)

        mViewModel.randomMessageLiveData.observe(this, this::onRandomMessage)

        mViewModel.nextRedLiveData.observe(this, this::onNextRedEnvelope)
    }

    private val gson: Gson by lazy { Gson() }

    /**
     * The last threshold checkBackResultCount saw. When the threshold changes, the stored return
     * count starts again.
     */
    private var lastBackResultNum = 0

    /**
     * Gate for startRandomMessage; groups other than 1 open it in initView.
     */
    private var canStartRandomMessage = false

    //领取红包结果
    private fun onTakeRedResult(item: ChatGroupResultBean?) {
        if (isPageInvalid() || item == null) return

        hbBean?.hb_status = 2
        updateRedEnvelopeStatus(hbBean, 2)
        if (isResumed) {
            showRedResult(item)
        } else {
            needRedResultOnResume = true
        }
        if (groupType == 1 || groupType == 2) {
            waitingRedResult = false
        }
    }

    //最新红包领取结果
    private fun onNewerRedSuccess(item: ChatGroupResultBean?) {
        if (isPageInvalid() || item == null) return

        waitingRedResult = false
        hbBean?.hb_status = 2
        updateRedEnvelopeStatus(hbBean, 2)
        pendingNewerRed = true
        item.is_newer_red = true

        showResultPage(item)
    }

    /**
     * Only RESULT_OK is handled; the amount comes from "chat_group_get_money" and defaults to
     * "0.00". A pending newer envelope passes needSendNewMsg = true as well.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val amount = BigDecimal(
                result.data?.getStringExtra("chat_group_get_money")
                    ?: "0.00"
            ).toPlainString()
            if (pendingNewerRed) {
                pendingNewerRed = false
                showRedArrivedDialog(amount, true, true)
            } else {
                showRedArrivedDialog(amount, backFromResultPage = true)
            }
        }
    }

    /**
     * Throttled to once per 800 ms. In group 3, refreshOnResume acts only when needRefreshOnResume
     * is already set.
     */
    private fun onNetworkChange() {
        if (!ClickThrottle.isAllowed("networkChange", 800)) {
            return
        }
        startRandomMessage(8)
        if (groupType == 3) {
            refreshOnResume()
        }
    }

    private var moneyRegionTop = 0


    /**
     * Compares xehb_num from the last claim result with the count stored in SettingsStore. When
     * the increase reaches the configured xehb_ad_cp_rate, it stores the new count and shows the
     * ad; for example, stored 2, new 5 and threshold 3 give 3 ≥ 3, so the ad shows and 5 is
     * stored. The count is stored only when the ad shows, so smaller increases add up. A
     * non-numeric value on either side ends the check.
     */
    private fun checkSmallRedPacketReward() {
        val result = mViewModel.resultLiveData.value ?: return
        val curRewardNum = SettingsStore.getInt("KEY_GET_SMALL_RED_PACKET_CPAD", 0)
        val adCpRate = AppConfigStore.appConfig?.xehb_ad_cp_rate
        val thresholdRewardNum = (adCpRate ?: "0").toIntOrNull()
        val newRewardNum = (result.xehb_num ?: "0").toIntOrNull()

        if (thresholdRewardNum == null || newRewardNum == null) {
            return
        }
        if (newRewardNum == curRewardNum) {
            return
        }
        if (newRewardNum - curRewardNum >= thresholdRewardNum) {
            SettingsStore.putInt(
                "KEY_GET_SMALL_RED_PACKET_CPAD",
                newRewardNum
            )
            RewardAdManager.showInteractionAd(requireActivity(), ErrorCodes.ERROR_CODE_1020)
        }
    }

    @Synchronized
    private fun hasRedType(types: IntArray) : Boolean {
        var ret = false
        val itemCount = mAdapter.items.size
        for (i in 0 until itemCount) {
            val redItem = mAdapter.items[i] as? MessageLeftRedEnvelopeBean
            redItem?.let {
                types.forEach { checkType ->
                    if (redItem.hb_type == checkType) {
                        ret = true
                    }
                }
            }
        }
        return ret
    }

    /**
     * Counts returns from the result page in SettingsStore and shows an interstitial on every Nth
     * return, where N is cpad_switch_reward_run_view. With N = 3, the counts go 1, 2 and then 3,
     * which shows the ad and stores 0. lastBackResultNum starts at 0, so the first call on a new
     * fragment restarts the count.
     */
    private fun checkBackResultCount() {
        val curBackFromResultNum = pageBean?.cpad_switch_reward_run_view ?: 0


        if (curBackFromResultNum > 0) {
            var backFromCount =
                SettingsStore.getInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", 0)
            if (lastBackResultNum != curBackFromResultNum) {
                lastBackResultNum = curBackFromResultNum
                backFromCount = 0
            }
            backFromCount++
            LogUtil.log(
                "ChatGroupFragment",
                "back_from_count=$backFromCount  curBackFromResultNum=$curBackFromResultNum"
            )
            if (backFromCount >= curBackFromResultNum) {
                RewardAdManager.showInteractionAd(mActivity, 10015)
                backFromCount = 0
            }
            SettingsStore.putInt(
                "KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT",
                backFromCount
            )
        }
    }

    /**
     * 随机消息红包过期
     */
    private fun onRandomMessageExpired(expired: Boolean) {
        // Only a true value acts; in groups 1 and 2 the first claimable envelope becomes run out
        // and the claim wait ends.
        if (isPageInvalid() || !expired) return
        LogUtil.log("ChatGroupFragment","get_one_random_msg333:expire")
        if (groupType == 1 || groupType == 2) {
            finishTookLastRed()
            waitingRedResult = false
        }

    }

    //把第一个可领取的红包标记为已抢完
    private fun finishTookLastRed() {
        // Status 5 is the value checkRedEnvelopeAllowed reports as run out. Rows are scanned from
        // the top and only the first claimable one changes.
        if (groupType != 1 && groupType != 2) {return}
        LogUtil.log("ChatGroupFragment","finish_took_last_red start")
        val itemCount = mAdapter.items.size
        var loop = 0
        while (loop < itemCount) {
            (mAdapter.items[loop] as? MessageLeftRedEnvelopeBean)?.let {
                if (it.hb_status == 1) {
                    LogUtil.log("ChatGroupFragment","finish_took_last_red position=$loop")
                    updateRedEnvelopeStatus(it, 5)
                    return
                }
            }

            loop++
        }
    }

    @Synchronized
    private fun refreshOnResume() {
        if (needRefreshOnResume && !isPageInvalid() && isVisible && ActivityUtils.isAlive(mActivity!!)) {
            needRefreshOnResume = false
            mViewModel.fetchNewerRedExpire(groupType.toString())
        }
    }

    /**
     * Passes the result as JSON under "chat_group_take_red_result" and opens the page through
     * activityResultLauncher, so its result returns to onActivityResultReceived.
     */
    private fun showResultPage(item: ChatGroupResultBean) {
        item.group_type = groupType
        val resultFragment = ChatGroupResultFragment()
        resultFragment.arguments = bundleOf(
            "chat_group_take_red_result" to gson.toJson(item)
        )
        BaseReplaceFragmentActivity.show(resultFragment, mActivity, activityResultLauncher)
    }

}
