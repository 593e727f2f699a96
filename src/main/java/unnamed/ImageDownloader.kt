/*
 * Downloads a URL into a file on a new thread and reports through SaveCallback. The callback runs
 * on that thread, and failures arrive with code -1.
 */
package unnamed

import com.garrilix.lib_wallpaper.utils.FileDownloader
import java.io.File

/**
 * 下载网络图片到文件（子线程），结果通过回调返回
 */
object ImageDownloader {

    interface SaveCallback {
        fun onSuccess(saveFile: File)
        fun onFailure(code: Int, message: String)
    }

    // 以网址最后一段作为文件名，没有时用网址的哈希
    fun getFileName(url: String): String {
        // The query is dropped first, so .../a/b.png?x=1 gives b.png. A URL ending in / gives an
        // empty name and falls back to the hash name.
        val name = url.substringBefore('?').substringAfterLast('/')
        return name.ifEmpty { "img_${url.hashCode().toUInt()}.png" }
    }

    fun download(url: String, file: File, callback: SaveCallback) {
        Thread {
            try {
                FileDownloader.downloadFile(url, file.path)
                callback.onSuccess(file)
            } catch (e: Exception) {
                callback.onFailure(-1, e.toString())
            }
        }.start()
    }
}
