/*
 * Base activity that inflates the binding named by its second type argument and makes it the
 * content view, with the activity as lifecycle owner. It then gets its ViewModel class from
 * getVmClazz and calls initView and createObserver, in that order.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * ViewModel + DataBinding 的基础 Activity：绑定类由泛型参数反射 inflate
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 1 picks DB from BaseDbActivity<VM, DB>; the null parent selects the one-argument
        // inflate.
        mDatabind = inflateBindingOf(this, 1, layoutInflater, null)
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
    }

    /** 用 fragment 替换容器 containerId 中的内容 */
    fun loadRootFragment(fragment: Fragment, @IdRes containerId: Int) {
        // commitAllowingStateLoss still commits after state is saved, at the cost that the change
        // can be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }
}
