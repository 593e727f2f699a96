package com.garrilix.lib_wallpaper.utils

import unnamed.DeviceUtils

object UrlUtil {
    /**
     * Stable base name for a URL (its MD5), without extension; VideoCache appends the extension.
     */
    fun getFileName(url: String): String = DeviceUtils.md5(url)
}
