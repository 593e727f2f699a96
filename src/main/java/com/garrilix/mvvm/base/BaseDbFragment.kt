/*
 * Base fragment that inflates its binding in onCreateView, either from layoutId() or reflectively
 * from its DB type argument, and ties it to the view lifecycle. onViewCreated then creates the
 * fragment-scoped ViewModel and calls initView, createObserver and initData in that order, so
 * createObserver always runs before initData.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * ViewModel + DataBinding 的基础 Fragment。
 * 生命周期：initView / createObserver / initData
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mDatabind: DB

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    /** 布局 id；为 0 时由泛型绑定类的静态 inflate 创建 */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A nonzero layoutId() uses DataBindingUtil; the default 0 falls back to the binding class
        // at type index 1.
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            inflateBindingOf(this, 1, inflater, container)
        }
        // viewLifecycleOwner, not the fragment itself, so bound LiveData stops updating once the
        // view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** 未添加到 Activity，或宿主正在结束/已销毁 */
    fun isFragmentInvalid(): Boolean =
        !isAdded || mActivity.isFinishing || mActivity.isDestroyed

    /**
     * Same as isFragmentInvalid, where !isAdded is tested first, so mActivity is only read once
     * onAttach has set it.
     */
    fun isPageInvalid(): Boolean = isFragmentInvalid()

    /** 视图已不存在 */
    fun isUiGone(): Boolean = view == null || isFragmentInvalid()

    /** 在单独的宿主 Activity 中打开 fragment */
    fun startFragment(fragment: Fragment) {
        // Null arguments become an empty Bundle.
        BaseReplaceFragmentActivity.startFragment(fragment, mActivity, fragment.arguments ?: Bundle())
    }
}

typealias BaseVmDbFragment<VM, DB> = BaseDbFragment<VM, DB>
