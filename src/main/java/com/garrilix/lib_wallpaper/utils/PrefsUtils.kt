package com.garrilix.lib_wallpaper.utils

import android.content.Context

/**
 * Keeps the wallpaper's settings in SharedPreferences, so the wallpaper service can read them even
 * when it starts before the app's own init.
 */
object PrefsUtils {
    private const val NAME = "lib_wallpaper"

    fun getString(context: Context, key: String, default: String?): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, default)

    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
