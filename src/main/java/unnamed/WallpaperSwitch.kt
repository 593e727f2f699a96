package unnamed

import android.content.pm.PackageManager
import com.garrilix.common.app.AppConstants

/**
 * Switch for offering the app's live wallpaper at home start: on where the system has live
 * wallpapers.
 */
object WallpaperSwitch {
    fun isEnabled(): Boolean =
        AppConstants.appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
}
