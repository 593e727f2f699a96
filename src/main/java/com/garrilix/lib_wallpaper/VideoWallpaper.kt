/*
 * Runs a live wallpaper that plays a video silently in a loop on the wallpaper surface, or draws a
 * default picture when no path is found. Preview engines read the path from the companion's
 * savedPath; other engines read the KEY_SAVE_PATH preference and swap in a VideoCache copy when
 * one exists. Each engine builds a MediaPlayer when its surface is created, loads it through
 * play(), and releases it when the surface is destroyed. Visibility changes pause the player or
 * resume or reload it. videoPath and currentState live on the service, so every engine of that
 * service reads and writes the same values.
 */
package com.garrilix.lib_wallpaper

import android.app.WallpaperManager
import android.media.MediaPlayer
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import com.garrilix.lib_wallpaper.livewallpaper.WallpaperHelper
import com.garrilix.lib_wallpaper.utils.PrefsUtils
import com.garrilix.lib_wallpaper.utils.VideoCache
import java.io.IOException

class VideoWallpaper : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    companion object {
        // Kept in the companion, so one value serves every service instance; onCommand and
        // onCreate copy it into the preference and the cache.
        private var savedPath: String? = null
        fun getSavedPath(): String? = savedPath
        fun setSavedPath(path: String?) {
            savedPath = path
        }
        val TAG = "VideoWallpaper"
    }

    private var videoPath: String? = null
    private var initialState = 0
    private val logTag = "VideoWallpaper"
    /**
     * Starts at 0, which matches none of the unset, playing or paused values below.
     */
    private var currentState = initialState
    fun setVideoPath(videoPath: String?) {
        this.videoPath = videoPath
    }

    private val unsetState = -1
    private val playingState = 3
    private val pausedState = 4

    inner class VideoEngine : Engine() {
        /**
         * Null until a surface is created with a non-empty path, and again after the surface is
         * destroyed, so each call goes through ?..
         */
        private var player: MediaPlayer? = null

        private fun getVideoPath(): String {
            // Previews never use the cache; for example, a non-preview saved path "a.mp4" that
            // VideoCache holds becomes its cache path, and an uncached one is returned unchanged.
            val videoPath = if (isPreview) {
                savedPath ?: ""
            } else {
                val saved = getSavedVideoPath()
                if (VideoCache.isCached(applicationContext, saved)) {
                    VideoCache.getCachePath(applicationContext, saved)
                }else saved
            }
            Log.w(logTag, "getVideoPath() called path=" + videoPath)
            return videoPath
        }

        // Stored path, falling back to the current video path
        private fun getSavedVideoPath(): String {
            // Falls back to the service's videoPath when the preference is absent, and to "" when
            // both are null.
            return PrefsUtils.getString(applicationContext, "KEY_SAVE_PATH", this@VideoWallpaper.videoPath) ?: ""
        }

        /**
         * prepareAsync() keeps a URL from blocking the main thread; onPrepared starts the player.
         * The volume is zero, so the wallpaper plays silently. A bad path marks the state unset.
         */
        private fun play(videoPath: String) {
            try {
                // setDataSource is only valid on an idle player, which is why callers reset()
                // first; if player is null every call is skipped, yet the state still becomes
                // playing.
                player?.setDataSource(videoPath)
                player?.isLooping = true
                player?.setVolume(0.0f, 0.0f)
                player?.prepareAsync()
                // Set before preparation finishes, so the prepared listener knows it should start
                // playback.
                currentState = playingState
            } catch (e: Exception) {
                Log.e(logTag, "play() failed: " + e.message)
                currentState = unsetState
            }
        }

        // Draws the default picture set through WallpaperHelper when there is no video
        private fun drawDefaultPicture(surfaceHolder: SurfaceHolder?) {
            val resId = WallpaperHelper.getDefaultWallpaperRes(applicationContext)
            // A resource id of 0 means no default picture is available.
            if (resId == 0 || surfaceHolder == null) return
            // lockCanvas can return null while the surface is not ready.
            val canvas = surfaceHolder.lockCanvas() ?: return
            try {
                getDrawable(resId)?.apply { setBounds(0, 0, canvas.width, canvas.height) }?.draw(canvas)
            } finally {
                // Runs even if drawing throws, so the surface is never left locked.
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onCommand(action:String?, x:Int, y:Int, z:Int, extras:Bundle?, resultRequested:Boolean): Bundle? {
            Log.w(logTag + hashCode(), "onCommand() called with: action = " + action + ", x = " + x + ", y = " + y + ", z = " + z + ", extras = " + extras + ", resultRequested = " + resultRequested)
            if ("android.wallpaper.reapply" != action) {
                return super.onCommand(action, x, y, z, extras, resultRequested)
            }
            // Persists savedPath, so this and later non-preview path lookups see it in the
            // preference.
            PrefsUtils.putString(applicationContext, "KEY_SAVE_PATH", savedPath)
            videoPath = savedPath
            // Returns the player to idle before the new data source is set.
            player?.reset()
            Log.d(logTag, "onCommand() 播放地址 = " + getVideoPath())
            play(getVideoPath())
            // Caching starts after play() has already resolved the path, so a path not yet cached
            // plays from its original location this time.
            savedPath?.let { VideoCache.cacheVideo(applicationContext, it) }
            return super.onCommand(action, x, y, z, extras, resultRequested)
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            Log.d(logTag + hashCode(), "onCreate() called with: surfaceHolder = $surfaceHolder")
            WallpaperHelper.onEngineCreated(isPreview)
            if(isPreview){
                return
            }else {
                // isEmpty treats null as empty, so savedPath is non-null in the else branch; there
                // it overrides the stored preference.
                if(TextUtils.isEmpty(savedPath)){
                    val saved = PrefsUtils.getString(applicationContext, "KEY_SAVE_PATH", null)
                    setVideoPath(saved)
                }else{
                    setVideoPath(savedPath)
                    PrefsUtils.putString(applicationContext, "KEY_SAVE_PATH", savedPath)
                    VideoCache.cacheVideo(applicationContext, savedPath!!)
                }
            }


        }

        override fun onDestroy() {
            Log.d(logTag + hashCode(), "onDestroy() called")
            super.onDestroy()
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder?) {
            super.onSurfaceCreated(surfaceHolder)
            val videoPath = getVideoPath()
            Log.d(logTag + hashCode(), "onSurfaceCreated() called with: videoPath = " + videoPath)
            // With no path to play, the default picture is drawn.
            if (TextUtils.isEmpty(videoPath)) {
                drawDefaultPicture(surfaceHolder)
            } else {
                player = MediaPlayer()
                player?.setOnErrorListener { mp, what, extra ->
                    Log.e(logTag, "onError() called with: mp = " + mp + ", what = " + what + ", extra = " + extra)
                    // Marking the state unset makes the next visible event reload the video;
                    // returning false lets MediaPlayer go on to its completion handling.
                    currentState =unsetState
                    false
                }
                player?.setOnPreparedListener { mp ->
                    Log.e(logTag, "onPrepared() called with: mp = " + mp)
                    // If the wallpaper was hidden during preparation, the state is paused and
                    // start is skipped.
                    if (currentState == playingState) mp.start()
                }
                player?.setOnInfoListener { mp, what, extra ->
                    Log.e(logTag, "onInfo() called with: mp = " + mp + ", what = " + what + ", extra = " + extra)
                    false
                }
                // The output surface is attached before preparation begins.
                player?.setSurface(surfaceHolder?.surface)
                try {
                    //设置播放的视频源
                    Log.d(logTag, "onSurfaceCreated() 播放地址 = $videoPath")
                    play(videoPath)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder?) {
            Log.d(logTag + hashCode(), "onSurfaceDestroyed() called with: holder = $surfaceHolder")
            super.onSurfaceDestroyed(surfaceHolder)
            // Releasing frees the decoder; nulling the field keeps later visibility changes from
            // calling into a released player.
            player?.release()
            player = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Log.d(logTag + hashCode(), "onVisibilityChanged() called with: visible = $visible isPreview="
                    + isPreview + " " + player?.isPlaying)
             // Read on every visibility change, so a path changed elsewhere is picked up here.
             val saved= getSavedVideoPath()
            if(visible){
                // Resumes only when the path is unchanged and no error occurred; for example, if
                // the preference moved from "a" to "b", videoPath becomes "b" and the player is
                // reset and reloaded.
                if(this@VideoWallpaper.videoPath == saved && currentState!=unsetState){
                    player?.start()
                    currentState = playingState
                }else {
                    setVideoPath(saved)
                    player?.reset()
                    play(getVideoPath())
                }
            } else{
                player?.pause()
                // The paused state also stops a pending onPrepared from starting playback.
                currentState = pausedState
            }
        }
    }

    fun getLogTag(): String {
        return logTag
    }

    fun getCurrentState(): Int {
        return currentState
    }
    fun setCurrentState(state: Int) {
        currentState = state
    }

    fun getVideoPath2(): String? {
        return videoPath
    }


}
