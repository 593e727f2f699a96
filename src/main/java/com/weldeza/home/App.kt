/*
 * Application class whose onCreate prepares process-wide state before any activity starts. It
 * publishes itself through AppConstants and the mvvm library's appContext and starts MMKV. It then
 * configures the network layer, starts network-state tracking, and initialises the ad SDK and the
 * widget and tool modules. Finally it registers AppHolder for activity lifecycle callbacks.
 */
package com.weldeza.home

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppHolder
import com.garrilix.common.app.BaseApp
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import com.garrilix.lib_jlnet.NetConfig
import com.garrilix.tool.ToolLauncher
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import unnamed.StoredDeviceIdentifiers

/**
 * 应用入口：在任何页面之前准备全局对象、存储、网络、广告 SDK 与各模块
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // 全局上下文
        AppConstants.app = this
        AppConstants.appContext = this
        AppConstants.context = this
        AppConstants.instance = this
        me.hgj.jetpackmvvm.base.appContext = this
        // 键值存储
        MMKV.initialize(this)
        // 网络：应用 id、渠道、设备标识、需加密的接口类型
        NetConfig.init(
            this,
            getString(R.string.app_id),
            getString(R.string.app_channel),
            StoredDeviceIdentifiers(this),
            null,
            NetConfig.servicesFromSettings(this)
        )
        // The value is discarded; the read only makes sure the singleton exists from startup.
        NetworkStateManager.instance
        // 广告 SDK
        TTAdSdk.init(this, TTAdConfig.Builder().appId(getString(R.string.ad_app_id)).build())
        AppWidgetUtils.init(this)
        ToolLauncher.init(this)
        // 页面栈
        registerActivityLifecycleCallbacks(AppHolder.getInstance())
    }
}
