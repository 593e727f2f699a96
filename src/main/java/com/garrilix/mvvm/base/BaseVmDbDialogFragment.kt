/*
 * A base DialogFragment for screens that use a data-binding layout and a ViewModel. onCreateView
 * styles the dialog window and inflates the layout, then onViewCreated obtains the VM and calls
 * initView, createObserver and initData in that order. After each onResume, a delayed task
 * registers a network-state observer once per view, and onNetworkStateChanged is forwarded only
 * after that registration. Both dismiss paths run finishDismiss, which invokes the pending
 * callback, posts a DialogDismissEvent carrying the show tag and any stored result on EventBus,
 * and clears dialogActive.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.ValueCallback
import unnamed.DialogDismissEvent

/**
 * 支持 [VM] + [ViewDataBinding] 的基础 DialogFragment。
 * 生命周期：createViewModel / initView / createObserver / initData，
 * 关闭时通过 EventBus 分发 [dialogTag] 与关闭结果。
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var mDatabind: DB

    /**
     * Assigned in onViewCreated before initView runs, so all three subclass hooks can use it.
     */
    lateinit var mViewModel: VM

    /** 关闭时的回调，不为空时在 [finishDismiss] 中触发。 */
    private var pendingResultCallback: ValueCallback? = null

    /** show 时传入的 tag，随关闭事件一起分发。 */
    private var dialogTag: String? = ""

    /**
     * [dismissWithResult] 写入的结果，[finishDismiss] 分发关闭事件时读取。
     */
    private var dismissResult: Any? = null

    /** onCreateView 时置为 true，关闭时置为 false。 */
    var dialogActive: Boolean = false
        protected set

    /**
     * Delay in milliseconds between onResume and the start of network observation; 300 ms unless
     * overridden.
     */
    open fun lazyLoadTime(): Long = 300L

    private val handler: Handler? = Handler()

    /**
     * Stays true until the network observer has been registered, and is reset to true whenever a
     * new view is created.
     */
    private var needLoad = true

    /** Dialog gravity，默认 CENTER。 */
    private var gravity = Gravity.CENTER

    /**
     * The VM class comes from this fragment's generic type, and the provider is scoped to this
     * fragment.
     */
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))

    /**
     * Disables both outside-touch and back cancelling, clears the window background, sets the dim
     * to 0.82 and stretches the width to match the parent.
     */
    private fun initDialogStyle() {
        val window = dialog?.window
        if (activity != null && window != null) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val attributes = window.attributes
            attributes.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView.setBackgroundColor(0)
            window.setDimAmount(0.82f)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLoad) {
            // The delayed task is removed in onDestroy, so it cannot fire after destruction.
            handler?.postDelayed({ observeNetworkState(this) }, lazyLoadTime())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogActive = true
        initDialogStyle()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-arms lazy loading for a recreated view, so the next resume registers the observer
        // again.
        needLoad = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * If the transaction throws, the exception is printed and swallowed, so show fails silently.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        dialogTag = tag
        try {
            // 先移除自身，避免重复添加
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * [isDismissBlocked] 返回 true 时拦截系统的 onDismiss。
     */
    override fun onDismiss(dialog: DialogInterface) {
        // When blocked, the DialogFragment base handling of the dismiss is skipped entirely.
        if (isDismissBlocked()) return
        super.onDismiss(dialog)
    }

    /**
     * 关闭前先分发关闭事件。
     */
    override fun dismiss() {
        // The dismiss event is posted before the fragment is removed.
        finishDismiss()
        super.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    private var dismissBlocked: Boolean = false

    /** 为 true 时 [onDismiss] 不再交给父类处理。 */
    open fun isDismissBlocked(): Boolean = dismissBlocked

    private fun finishDismiss() {
        // The callback runs first, then the event is posted, then the flag is cleared. The stored
        // result is never reset, so a later plain dismiss posts it again.
        pendingResultCallback?.callBack()
        EventBus.getDefault().post(DialogDismissEvent(dialogTag, dismissResult))
        dialogActive = false
    }

    /**
     * 携带可选结果关闭弹窗，结果随 EventBus 关闭事件一起分发。
     */
    open fun dismissWithResult(result: Any? = null) {
        // For example, dismissWithResult(true) posts DialogDismissEvent(tag, true).
        dismissResult = result
        finishDismiss()
        try {
            // This variant also works after the host state is saved, and any exception is printed
            // and ignored.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 宿主 Activity 已不可用或 Fragment 未附着时返回 true。 */
    open fun isHostInvalid(): Boolean {
        val activity = getActivity()
        // Returns true as soon as any single condition holds.
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    // =========================================================================================
    // 子类必须/可选重写的方法
    // =========================================================================================

    /** 绑定的布局 id，必须返回。 */
    abstract fun layoutId(): Int

    /** 初始化视图。 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 注册 ViewModel 的事件观察。 */
    abstract fun createObserver()

    /** 初始化数据。 */
    open fun initData() {}

    /**
     * 网络状态回调，懒加载完成后才会触发。
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    companion object {

        private fun dispatchNetState(fragment: BaseVmDbDialogFragment<*, *>, netState: NetState) {
            // Values that arrive while needLoad is still true are dropped.
            if (!fragment.needLoad) {
                fragment.onNetworkStateChanged(netState)
            }
        }

        /**
         * 懒加载：宿主仍然有效时开始监听网络状态。
         */
        private fun observeNetworkState(fragment: BaseVmDbDialogFragment<*, *>) {
            // 延迟期间宿主可能已被销毁或弹窗已被关闭，此时不再监听。
            if (fragment.isHostInvalid()) return
            // If a value is delivered during registration itself, needLoad is still true at that
            // point, so that value is not forwarded.
            NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(fragment,
                Observer {
                    dispatchNetState(fragment, it)
                })
            fragment.needLoad = false
        }
    }
}
