package com.garrilix.lib_wallpaper.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.garrilix.lib_wallpaper.VideoWallpaper
import java.io.File

class VideoCache {
    companion object {
        private fun cacheVideoFile(url: String, saveFilePath: String) {
            try {
                FileDownloader.downloadFile(url, saveFilePath)
                Log.d(
                    VideoWallpaper.logTag,
                    "缓存成功=$saveFilePath url= $url"
                )
            } catch (e: Exception) {
                // Removes any partial download so isCached does not report it as cached.
                File(saveFilePath).delete()
                e.printStackTrace()
                Log.e(VideoWallpaper.logTag, "缓存失败："+e.message)
                e.printStackTrace()
            }
        }

        fun cacheVideo(context: Context, url: String){
            if(isCached(context,url)){
                Log.w(
                    VideoWallpaper.logTag,
                    "已经缓存不需要在缓存了 path:"+getCachePath(context,url)
                )
               return
            }
            val saveFilePath = getCachePath(context, url)
            Log.d(VideoWallpaper.logTag,"缓存路径=${saveFilePath} url= $url")

            // The download runs on a new thread, so this returns at once.
            val thread = Thread { cacheVideoFile(url, saveFilePath) }
            thread.start()
        }

        fun isCached(context: Context, url: String): Boolean {
            val cachePath = getCachePath(context, url)
            val file = File(cachePath)
            return file.exists()  // Returns true if the file exists, false otherwise
        }

        fun getCachePath(context: Context, url: String): String {
            // The file is named from UrlUtil.getFileName plus the URL's extension, in the app's
            // external DCIM folder. If that folder is unavailable, the path starts at "/".
            return "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath ?: ""}/${UrlUtil.getFileName(url)}.${FileUtil.getFileExtension(url)}"
        }
    }
}
