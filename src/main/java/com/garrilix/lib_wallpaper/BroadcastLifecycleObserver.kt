/*
 * Unregisters a WallpaperReceiver from an activity once the observed lifecycle is destroyed; both
 * lateinit fields must be assigned first, or onDestroy throws.
 */
package com.garrilix.lib_wallpaper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BroadcastLifecycleObserver : DefaultLifecycleObserver {
    lateinit var receiver: WallpaperReceiver
    lateinit var activity: AppCompatActivity
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity.unregisterReceiver(receiver)
    }
}
