/*
 * Copies the body of a URL into a local file, creating any missing parent folders first. An
 * existing file at the path is overwritten, and connection or write errors reach the caller as
 * IOException.
 */
package com.garrilix.lib_wallpaper.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class FileDownloader {
    companion object {
        @Throws(IOException::class)
        fun downloadFile(fileUrl: String, path: String) {
            val url = URL(fileUrl)
            val connection = url.openConnection()
            // Timeouts are in milliseconds: 15 seconds to connect and 30 seconds between reads.
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000

            val file = File(path)
            if (file.parentFile != null && !file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            // Both streams are closed on error too.
            connection.getInputStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at the end of the stream, and each pass writes only the
                    // bytes actually read.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }
        }
    }
}
