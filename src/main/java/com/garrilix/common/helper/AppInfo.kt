package com.garrilix.common.helper

import unnamed.AppConfigStore

/**
 * 应用信息
 */
object AppInfo {
    /** ICP 备案号，服务端未配置时为空 */
    @JvmStatic
    fun getIcpNumber(): String = AppConfigStore.appConfig.userData?.app_beian ?: ""
}
