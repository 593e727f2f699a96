/*
 * A generic base DialogFragment for a withdrawal flow. It inflates a data-bound layout in a
 * full-screen, transparent, dimmed window, obtains the ViewModel, and routes the ViewModel's
 * LiveData events to verify dialogs, pay-bind popups, permission requests and reward ads.
 * onViewCreated fixes the order: the ViewModel is created first, then initView (EventBus
 * registration, activity attach, permission launcher), then createObserver, then initData. User
 * choices flow back into the ViewModel, and a RewardCallbackEvent with position 999 restarts the
 * normal or big withdrawal according to withdrawStep. A delayed lazy load on resume starts
 * network-state observation once per created view, and the dismiss paths hand a result to an
 * optional listener before closing.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.RewardCallbackEvent
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DismissListener
import unnamed.RewardAdCallback
import unnamed.RewardVideoController

/**
 * DialogFragment 基类，纯 MVVM 模式
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Window gravity that initDialogStyle writes into the dialog's layout params.
     */
    private var gravity = Gravity.CENTER

    //是否第一次加载
    private var needLazyLoad = true

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before the view is inflated
     * throws.
     */
    lateinit var mDatabind: DB

    /**
     * Created with no looper argument, so it posts to the thread that built the fragment. It holds
     * the delayed lazy-load runnable, and onDestroy clears that runnable.
     */
    private val handler = Handler()

    /**
     * Assigned in onViewCreated before initView runs; the companion handlers read it, so they only
     * work once a view exists.
     */
    lateinit var mViewModel: VM

    /**
     * When true, onDismiss skips DialogFragment's own dismissal handling. It is read only through
     * the overridable isSkipDismiss.
     */
    private var skipDismiss = false

    //权限回调
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * The layout inflated through DataBindingUtil in onCreateView; it must be a data binding
     * layout whose binding class matches DB.
     */
    abstract fun layoutId(): Int

    private var dismissListener: DismissListener? = null
    /**
     * Stored by dismissWithResult and passed to the listener. A plain dismiss() passes whatever
     * was stored last, or null if nothing was.
     */
    private var pendingResult: Any? = null

    /**
     * 参数初始化
     */
    open fun initView(savedInstanceState: Bundle?) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated initView calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.attachActivity(requireActivity())
        // This runs from onViewCreated, while the fragment is still in the CREATED state, which
        // the result API requires. Registering from onStart or later would throw.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(this, result)
        }
    }

    /**
     * Called only for network states that arrive after the lazy load has cleared needLazyLoad.
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    private var adPresenter: BestInterFullRewardAdPresenter? = null


    open fun initData() {}

    /**
     * Each LiveData is observed with the fragment itself as lifecycle owner and forwarded to a
     * companion handler together with this fragment.
     */
    open fun createObserver() {
        Log.e("withdraw_debug", "base-createObserver")
        mViewModel.apply {
            payBindEvent.observe(this@BaseWithdrawDialogFragment) { type ->
                onShowPayBindEvent(this@BaseWithdrawDialogFragment, type)
            }
            withdrawResult.observe(this@BaseWithdrawDialogFragment) { isSuccess ->
                onWithdrawResult(this@BaseWithdrawDialogFragment, isSuccess)
            }
            bigCheckResult.observe(this@BaseWithdrawDialogFragment) { isSuccess ->
                onBigCheckResult(this@BaseWithdrawDialogFragment, isSuccess)
            }
            ignoreEvent.observe(this@BaseWithdrawDialogFragment) { event ->
                ignoreResult(event)
            }
            rewardAdRequest.observe(this@BaseWithdrawDialogFragment) { requested ->
                onRewardAdRequest(this@BaseWithdrawDialogFragment, requested)
            }
            withdrawSuccess.observe(this@BaseWithdrawDialogFragment) { bean ->
                onWithdrawSuccess(this@BaseWithdrawDialogFragment, bean)
            }
        }
    }


    /**
     * The delay in milliseconds between onResume and the lazy-load runnable.
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * Returns early when there is no dialog window or activity yet. Width and height of -1 are
     * MATCH_PARENT, so the transparent window covers the screen with a dim of 0.82.
     */
    private fun initDialogStyle() {
        val window = dialog?.window ?: return
        if (getActivity() == null) return
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        val params = window.attributes
        params.gravity = gravity
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.setDimAmount(0.82f)
        params.width = -1
        params.height = -1
        window.attributes = params
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(messageEvent: RewardCallbackEvent?) {
        val eventType = messageEvent?.position
        if (eventType == 999) {
            val step = mViewModel.withdrawStep
            if (step == 0) {
                mViewModel.startNormalWithdraw(mViewModel.getWithdrawInfo())
            } else if (step == 1) {
                mViewModel.startBigWithdraw(mViewModel.getWithdrawInfo())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment creates its dialog before onCreateView, so the window can already be
        // styled here. The binding gets this fragment as lifecycle owner so the layout can observe
        // LiveData.
        initDialogStyle()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false) as DB
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a lazy-load runnable that has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 按需重写
     */
    open fun showVerifyDialog(verifyContent: String, verifyType: Int) {
        val verifyDialog = CommonDialog(getActivity(), true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(getActivity(), R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<TextView>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        if (!TextUtils.isEmpty(verifyContent)) {
            tvMsg.text = Html.fromHtml(verifyContent)
        }
        verifyBtn.setOnClickListener {
            verifyDialog.dismiss()
            // 验证
            if (verifyType == 0) {
                mViewModel.doWithdraw()
            } else {
                requestPhonePermission()
            }
        }
        closeIv.setOnClickListener {
            verifyDialog.dismiss()
        }
        verifyDialog.setView(view)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
        mViewModel.verifyDialogShown = true
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * During onResume the lifecycle is still STARTED, so the check passes there. Example: a resume
     * at t=0 posts the runnable, which runs at about t=300 ms unless the fragment became invalid.
     * Network states delivered before needLazyLoad is cleared are ignored; later ones go to
     * onNetworkStateChanged.
     */
    private fun onVisible() {
        //这里是实现懒加载
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) {
            handler.postDelayed({
                if (isInvalid()) {
                    return@postDelayed
                }
                NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer { netState ->
                    if (!needLazyLoad) {
                        onNetworkStateChanged(netState)
                    }
                })
                needLazyLoad = false
            }, lazyLoadTime())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a recreated view schedules its own lazy load.
        needLazyLoad = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    private fun createViewModel(): VM {
        // Scoped to this fragment, so the same instance survives view recreation while the
        // fragment lives.
        return ViewModelProvider(this)[getVmClazz(this)]

    }

    /**
     * Used to abort delayed work when the activity is gone or finishing, or the fragment is no
     * longer attached.
     */
    open fun isInvalid(): Boolean {
        val act = getActivity()
        return act == null || act.isFinishing || act.isDestroyed || !isAdded || isDetached
    }

    open fun isSkipDismiss(): Boolean {
        return skipDismiss
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    open fun dismissWithResult(result: Any? = null) {
        // The listener gets the result and runs before the fragment is dismissed. The state-loss
        // variant lets this run after onSaveInstanceState.
        pendingResult = result
        notifyDismissListener()
        try {
            // Any exception thrown by the dismissal is printed, not rethrown.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // The listener is told before the dialog closes, with the last stored pendingResult.
        notifyDismissListener()
        super.dismiss()
    }

    private fun notifyDismissListener() {
        dismissListener?.onDismiss(pendingResult)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Both transactions commit asynchronously on the target manager, so the queued remove runs
        // before the add from super.show. When the fragment is still added to another manager, it
        // is removed there synchronously first.
        try {
            //在每个add事务前增加一个remove事务（在它所在的 FragmentManager 里），防止连续的add
            if (isAdded && parentFragmentManager !== manager) parentFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
            else manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With isSkipDismiss true, the fragment stays in place after its dialog is closed.
        if (!isSkipDismiss()) super.onDismiss(dialog)
    }


    /**
     * Only READ_PHONE_STATE is checked. If it is granted, confirmWithdraw runs at once; otherwise
     * the launcher asks for it and onPermissionResult decides. Nothing happens without an
     * activity.
     */
    private fun requestPhonePermission() {
        getActivity()?.let {
            val neededPermissions = ArrayList<String>()
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (neededPermissions.size == 0) {
                mViewModel.confirmWithdraw()
            } else {
                permissionLauncher?.launch(neededPermissions.toTypedArray())
            }
        }
    }


    private fun showPayBindDialog(payBindType: Int) {
        val act = getActivity() ?: return
        val builder = XPopup.Builder(act)
        // The first callback compares the returned event with the requested type: equal means
        // onBindSuccess, anything else onBindCancel. The second callback always cancels.
        val dialog = PayBindDialog(act, payBindType, { event ->
            if (event == payBindType) {
                mViewModel.onBindSuccess()
            } else {
                mViewModel.onBindCancel()
            }
        }, { mViewModel.onBindCancel() })
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * The presenter is fetched once and then reused. The controller gets 5 * 1000 = 5000 and the
     * task type, and its current module type selects the ad to show.
     */
    fun showRewardAd(act: Activity, type: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(act)
        }
        val controller = RewardVideoController(act, 5 * 1000)
        controller.setTaskInfo(type, "", "")
        controller.setSingleTaskCallback(null)
        var moduleType = controller.getCurrentModuleType()
        adPresenter?.showAd(act, moduleType, RewardAdCallback(controller))
    }

    companion object {
        /**
         * Handlers take the fragment explicitly, so the companion holds no fragment reference.
         */
        private fun onShowPayBindEvent(fragment: BaseWithdrawDialogFragment<*, *>, payBindType: Int) {
            Log.e("withdraw_debug", "base-收到事件")
            fragment.showPayBindDialog(payBindType)
        }

        /**
         * A big withdrawal that is not yet verified shows the verify dialog with type 0, and
         * bigVerifyContent must then be non-null or the !! throws. Any other case withdraws
         * directly.
         */
        private fun onWithdrawResult(fragment: BaseWithdrawDialogFragment<*, *>, isSuccess: Boolean) {
            val bean = fragment.mViewModel.getWithdrawInfo()
            if (bean != null && bean.isBig && !fragment.mViewModel.isVerified()) {
                val verifyContent = bean.bigVerifyContent
                fragment.showVerifyDialog(verifyContent!!, 0)
            } else {
                fragment.mViewModel.doWithdraw()
            }
        }

        /**
         * Like onWithdrawResult, but the verify dialog gets type 1, and the direct path goes
         * through the phone-permission check before confirmWithdraw.
         */
        private fun onBigCheckResult(fragment: BaseWithdrawDialogFragment<*, *>, isSuccess: Boolean) {
            val bean = fragment.mViewModel.getWithdrawInfo()
            if (bean != null && bean.isBig && !fragment.mViewModel.isVerified()) {
                val verifyContent = bean.bigVerifyContent
                fragment.showVerifyDialog(verifyContent!!, 1)
            } else {
                fragment.requestPhonePermission()
            }
        }

        private fun ignoreResult(event: Boolean) {
        }

        /**
         * Shows the ad on every emission, whatever the value. requireActivity throws if the
         * fragment is detached.
         */
        private fun onRewardAdRequest(fragment: BaseWithdrawDialogFragment<*, *>, requested: Boolean) {
            val act = fragment.requireActivity()
            fragment.showRewardAd(act, 999)
        }

        //直接提现回调
        private fun onWithdrawSuccess(fragment: BaseWithdrawDialogFragment<*, *>, withdrawInfo: WithdrawInfoBean?) {
            Log.e("withdraw_debug", "successDialogType:" + fragment.mViewModel.getSuccessDialogType())
            fragment.mViewModel.getSuccessDialogType()
        }

        /**
         * confirmWithdraw runs only when every asked permission was granted.
         */
        private fun onPermissionResult(fragment: BaseWithdrawDialogFragment<*, *>, result: Map<String, Boolean>) {
            // 权限申请结果回调
            // 触发实际提交
            if (result.values.all { it }) fragment.mViewModel.confirmWithdraw()
        }
    }


}
