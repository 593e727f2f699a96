/*
 * Saves a bitmap to the gallery by handing it straight to ImageSaver.saveBitmap and returning its
 * result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

/**
 * 图片插入相册
 */
object GalleryInserter {
    fun insertImage(context: Context, bitmap: Bitmap?, fileName: String): Boolean =
        ImageSaver.saveBitmap(context, bitmap, fileName)
}
