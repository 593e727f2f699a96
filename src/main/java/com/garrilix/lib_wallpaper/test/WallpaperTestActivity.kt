/*
 * Asks for the live wallpaper as soon as the activity is created. WallpaperHelper gets a launcher
 * registered for an activity result, and any result it returns goes to handleActivityResult, which
 * does nothing with it.
 */
package com.garrilix.lib_wallpaper.test

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.lib_wallpaper.livewallpaper.WallpaperHelper

class WallpaperTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API needs
        // registration before the activity starts.
        val startActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }

        WallpaperHelper.requestLiveWallpaper(this, startActivityLauncher)
    }

    // The result is ignored
    private fun handleActivityResult(result: ActivityResult) {
    }
}
