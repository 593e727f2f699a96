/*
 * Declares a broadcast receiver whose onReceive takes no action for any intent.
 */
package com.garrilix.lib_wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WallpaperReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
