package com.garrilix.lib_wallpaper.livewallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import com.garrilix.lib_wallpaper.VideoWallpaper
import com.garrilix.lib_wallpaper.utils.PrefsUtils

/**
 * Offers the app's live wallpaper (VideoWallpaper) through the system picker.
 */
object WallpaperHelper {
    private const val KEY_DEFAULT_RES = "KEY_DEFAULT_RES"
    private var listener: Callback? = null
    // Set while a request is open, so the live engine created by the picker's set button is told apart
    // from one the system restarts later
    private var requestPending = false

    interface Callback {
        fun onPrepare()
        fun onButtonClick()
    }

    fun isLiveWallpaperSet(context: Context): Boolean {
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        return info.packageName == context.packageName
    }

    private var defaultWallpaperRes = 0

    /** Picture the wallpaper shows while it has no video; kept for the service process. */
    fun setDefaultWallpaperRes(@DrawableRes resId: Int) {
        defaultWallpaperRes = resId
    }

    @DrawableRes
    fun getDefaultWallpaperRes(context: Context): Int =
        PrefsUtils.getString(context, KEY_DEFAULT_RES, null)?.toIntOrNull() ?: defaultWallpaperRes

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    /** Hands the wallpaper the video (local path or URL) it plays once set. */
    fun setVideoPath(path: String?) {
        VideoWallpaper.setSavedPath(path)
    }

    fun requestLiveWallpaper(activity: ComponentActivity, launcher: ActivityResultLauncher<Intent>) {
        PrefsUtils.putString(activity, KEY_DEFAULT_RES, defaultWallpaperRes.toString())
        var intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, VideoWallpaper::class.java))
        if (intent.resolveActivity(activity.packageManager) == null) {
            intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
        }
        requestPending = true
        listener?.onPrepare()
        launcher.launch(intent)
    }

    /** Called by the wallpaper's engine: a live (not preview) engine during a request means the user pressed set. */
    fun onEngineCreated(isPreview: Boolean) {
        if (isPreview || !requestPending) return
        requestPending = false
        listener?.onButtonClick()
    }
}
