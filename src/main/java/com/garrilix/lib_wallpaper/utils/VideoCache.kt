package com.garrilix.lib_wallpaper.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.garrilix.lib_wallpaper.VideoWallpaper
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class VideoCache {
    companion object {
        // Paths whose download runs now; a second download would write into the same temp file.
        private val downloading = ConcurrentHashMap.newKeySet<String>()

        private fun cacheVideoFile(url: String, saveFilePath: String) {
            // The download goes to a temp file that is renamed when complete, so a half-written
            // file never counts as cached.
            val tempFile = File("$saveFilePath.tmp")
            try {
                FileDownloader.downloadFile(url, tempFile.path)
                if (!tempFile.renameTo(File(saveFilePath))) throw IOException("rename failed: $saveFilePath")
                Log.d(
                    VideoWallpaper.TAG,
                    "缓存成功=$saveFilePath url= $url"
                )
            } catch (e: Exception) {
                // Removes any partial download.
                tempFile.delete()
                e.printStackTrace()
                Log.e(VideoWallpaper.TAG, "缓存失败："+e.message)
                e.printStackTrace()
            } finally {
                downloading.remove(saveFilePath)
            }
        }

        fun cacheVideo(context: Context, url: String){
            if(isCached(context,url)){
                Log.w(
                    VideoWallpaper.TAG,
                    "已经缓存不需要在缓存了 path:"+getCachePath(context,url)
                )
               return
            }
            val saveFilePath = getCachePath(context, url)
            if (!downloading.add(saveFilePath)) return
            Log.d(VideoWallpaper.TAG,"缓存路径=${saveFilePath} url= $url")

            // The download runs on a new thread, so this returns at once.
            val thread = Thread { cacheVideoFile(url, saveFilePath) }
            thread.start()
        }

        fun isCached(context: Context, url: String): Boolean {
            val cachePath = getCachePath(context, url)
            val file = File(cachePath)
            return file.isFile  // Only a file counts: an empty url names the folder itself
        }

        fun getCachePath(context: Context, url: String): String {
            // The file is named from UrlUtil.getFileName plus the URL's extension, in the app's
            // external DCIM folder, or in the internal files folder when external storage is unavailable.
            return "${(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: context.filesDir).absolutePath}/${UrlUtil.getFileName(url)}.${FileUtil.getFileExtension(url)}"
        }
    }
}
