/*
 * Both values come from DeviceUtils, using the context that App.onCreate stores in AppConstants.
 */
package unnamed

import com.garrilix.common.app.AppConstants

/**
 * 本机版本信息
 */
object AppInfoUtils {
    fun getVersionCode(): Int = DeviceUtils.getVersionCode(AppConstants.appContext)

    fun getVersionName(): String = DeviceUtils.getVersionName(AppConstants.appContext)
}
