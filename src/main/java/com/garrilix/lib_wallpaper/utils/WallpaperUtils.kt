package com.garrilix.lib_wallpaper.utils

import android.os.Build

object WallpaperUtils {
    // ROMs on which the live wallpaper must also be allowed by hand in the app's settings
    private val guideBrands = setOf("vivo", "oppo", "realme", "oneplus")

    fun needsPermissionGuide(): Boolean = Build.MANUFACTURER.lowercase() in guideBrands
}
