/*
 * Tracks live activities through lifecycle callbacks: each created activity is added once and
 * removed on destroy. finishAll closes every tracked activity plus the caller. One lazily created
 * instance is shared through getInstance. refresh only posts a UserInfoUpdateEvent on the default
 * EventBus.
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.garrilix.common.event.UserInfoUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Activity 栈：由 Application 注册的生命周期回调维护
 */
class AppHolder private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    fun getContext(): Context = AppConstants.appContext

    fun addActivity(activity: Activity) {
        // The contains check keeps the list free of duplicates if the created callback repeats for
        // the same activity.
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** 关闭所有记录的 Activity（含 current） */
    fun finishAll(current: Activity) {
        // Iterates a copy so that removals from the list while finishing cannot disturb the loop.
        // Activities that are already finishing are skipped.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
        // current is finished even when it was never tracked.
        if (!current.isFinishing) current.finish()
    }

    /** 通知各页面重新加载用户信息 */
    fun refresh() {
        EventBus.getDefault().post(UserInfoUpdateEvent())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = addActivity(activity)
    override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val holder by lazy { AppHolder() }

        @JvmStatic
        fun getInstance(): AppHolder = holder
    }
}
