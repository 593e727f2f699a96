/*
 * Global access points filled in at Application creation. The lateinit fields throw if read before
 * assignment. adConfig and appConfig both read AppConfigStore on every access, so the two names
 * return the same object.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.garrilix.common.bean.AppConfigBean
import unnamed.AppConfigStore

/**
 * 全局常量：Application 创建时填入 app / appContext / context / instance
 */
object AppConstants {
    lateinit var app: Application
    lateinit var appContext: Context
    lateinit var context: Context
    lateinit var instance: BaseApp

    /** 服务端配置（与 AppConfigStore 同一份） */
    val adConfig: AppConfigBean
        get() = AppConfigStore.appConfig

    val appConfig: AppConfigBean
        get() = AppConfigStore.appConfig
}
