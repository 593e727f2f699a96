package unnamed

import android.app.Application
import android.provider.Settings
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.BaseApp
import com.garrilix.lib_jlnet.NetConfig
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment

/** What the app's start does for the ad tests: stores, global holders, network settings, the ad SDK. */
internal fun startForAds(): Application {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    SettingsStore.mmkv = MMKV.mmkvWithID("ToolModule")
    AppConstants.app = app
    AppConstants.appContext = app
    AppConstants.context = app
    if (app is BaseApp) AppConstants.instance = app
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    NetConfig.init(app, "60419", "test", StoredDeviceIdentifiers(app), null, NetConfig.servicesFromSettings(app, ""))
    TTAdSdk.init(app, TTAdConfig.Builder().appId("5001").build())
    return app
}
