package com.garrilix.common2.base

import com.garrilix.mvvm.base.BaseDbActivity

/**
 * 工具页的 Activity 基类，同 BaseDbActivity
 */
typealias BaseToolVDActivity<VM, DB> = BaseDbActivity<VM, DB>
