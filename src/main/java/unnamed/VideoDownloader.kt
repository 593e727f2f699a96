/*
 * Downloads a video over HTTP on a new thread. On Android 10 and later it writes the file into the
 * shared Movies collection through MediaStore; on older versions it writes to the app's external
 * Movies folder. The listener is called on that background thread: failure for a non-200 status or
 * any exception, otherwise completion with a content uri string or a file path.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 下载视频到相册（Movies），子线程执行，回调不在主线程
 */
object VideoDownloader {

    interface VideoDownloadListener {
        fun onDownloadFailed(errorMessage: String?)
        fun onDownloadCompleted(videoFilePath: String?)
    }

    fun download(activity: Activity, url: String, listener: VideoDownloadListener) {
        Thread {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    listener.onDownloadFailed("HTTP ${conn.responseCode}")
                    return@Thread
                }
                // The name comes from the current time in milliseconds, so two downloads started
                // in the same millisecond get the same name.
                val name = "video_${System.currentTimeMillis()}.mp4"
                val path = conn.inputStream.use { save(activity, name, it) }
                listener.onDownloadCompleted(path)
            } catch (e: Exception) {
                listener.onDownloadFailed(e.message)
            }
        }.start()
    }

    private fun save(activity: Activity, name: String, input: InputStream): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.VideoColumns.DISPLAY_NAME, name)
                put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            val resolver = activity.contentResolver
            // A null uri or a null stream from the resolver throws here, and download's catch
            // reports it as a failure.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { input.copyTo(it) }
            return uri.toString()
        }
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        val file = File(dir, name)
        file.outputStream().use { input.copyTo(it) }
        return file.absolutePath
    }
}
