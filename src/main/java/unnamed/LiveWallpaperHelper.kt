/*
 * Wraps WallpaperHelper to check whether a live wallpaper is set and to start the live-wallpaper
 * request. Before requesting, it stores the default drawable and installs a listener that reports
 * the prepare and button-click events through RequestSender by type name.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import com.garrilix.lib_wallpaper.livewallpaper.WallpaperHelper

object LiveWallpaperHelper {

    /**
     * Returns whether a live wallpaper is currently set, as WallpaperHelper reports it.
     */
    fun isLiveWallpaperSupported(context: Context): Boolean {
        return WallpaperHelper.isLiveWallpaperSet(context)
    }

    fun requestLiveWallpaper(activity: ComponentActivity,
                             @DrawableRes resId: Int, launcher: ActivityResultLauncher<Intent>) {
        WallpaperHelper.setDefaultWallpaperRes(resId)
        // The default resource and listener are configured before requestLiveWallpaper runs, so
        // the flow it starts uses them.
        WallpaperHelper.setListener(object : WallpaperHelper.Callback {
            override fun onPrepare() {
                RequestSender.requestByType("wallpaper_show")
            }

            override fun onButtonClick() {
                RequestSender.requestByType("wallicon_click")
            }
        })
        WallpaperHelper.requestLiveWallpaper(activity, launcher)
    }
}
