/*
 * The config is a plain in-memory var, so each process start begins with a default AppConfigBean
 * until a load replaces it.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/**
 * 服务端配置缓存：config / appConfig / appConfigBean / store / instance 为同一份
 */
object AppConfigStore {
    @JvmStatic
    var appConfig: AppConfigBean = AppConfigBean()

    val config: AppConfigBean get() = appConfig
    val appConfigBean: AppConfigBean get() = appConfig
    val store: AppConfigBean get() = appConfig
    val instance: AppConfigBean get() = appConfig
}
