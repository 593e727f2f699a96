/*
 * Lifecycle observer with no-op default callbacks plus a canNotify flag that subclasses use to
 * skip one notification.
 */
package com.garrilix.feed.module.appwidget

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * 简单包装一下吧
 */
open class SimpleDefaultLifecycleObserver : DefaultLifecycleObserver {
    private var canNotify = false

    fun setCanNotify(canNotify: Boolean) {
        this.canNotify = canNotify
    }

    fun isCanNotify(): Boolean {
        return canNotify
    }
}
