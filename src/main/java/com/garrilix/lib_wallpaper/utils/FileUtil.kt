/*
 * Gets the extension from a URL and stores or loads PNG bitmaps in the app's private internal
 * files. The bitmap methods catch every exception, so a failure only means their callback never
 * runs.
 */
package com.garrilix.lib_wallpaper.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

class FileUtil {
    companion object {
        /**
         * Takes the text after the last dot and ignores any query string, so "a/b.mp4?x=1" gives
         * "mp4". With no dot, lastIndexOf gives -1, so the whole URL before the query is returned.
         */
        fun getFileExtension(url:String):String{
            return if (url.indexOf("?")==-1){
                url.substring(url.lastIndexOf(".")+1,url.length)
            }else{
                var removedQuery = url.split("?")[0]
                removedQuery.substring(removedQuery.lastIndexOf(".")+1)
            }
        }

        fun loadBitmap(context: Context, filename: String,completedCallback: (Bitmap) -> Unit) {
            try {
                // The file is read and decoded on the calling thread, and the stream is closed
                // before the callback runs.
                val bitmap = context.openFileInput(filename).use { BitmapFactory.decodeStream(it) }

                completedCallback(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun saveBitmapToInternalStorage(
            context: Context,
            bitmap: Bitmap,
            filename: String,
            completedCallback: () -> Unit = {}
        ) {
            try {
                // MODE_PRIVATE replaces any existing file with this name, and only this app can
                // read it.
                val outputStream: FileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                completedCallback()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
