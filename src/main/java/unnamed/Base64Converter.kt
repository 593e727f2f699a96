/*
 * crop maps the overlay's on-screen rectangle into bitmap pixels, and returns the bitmap unchanged
 * while the window has no size. convert returns null for a null or empty path and for any read
 * failure.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import java.io.File

/**
 * 扫描图片处理：按取景框裁剪，读文件转 Base64（无 data: 前缀，页面自己加）
 */
object Base64Converter {

    // 取景框在屏幕上的矩形，按全屏预览尺寸到图片尺寸的比例换算后裁剪
    fun crop(bitmap: Bitmap, activity: Activity, overlay: View): Bitmap {
        val screen = activity.window.decorView
        val screenW = screen.width.takeIf { it > 0 } ?: return bitmap
        val screenH = screen.height.takeIf { it > 0 } ?: return bitmap
        val loc = IntArray(2)
        overlay.getLocationOnScreen(loc)
        // Example: a 1080×2400 screen, a 540×1200 bitmap and an 800×800 overlay at (100, 400) give
        // a 0.5 scale and a 400×400 crop at (50, 200).
        val sx = bitmap.width.toFloat() / screenW
        val sy = bitmap.height.toFloat() / screenH
        // Clamping keeps the rectangle inside the bitmap and at least 1 pixel wide and high.
        val left = (loc[0] * sx).toInt().coerceIn(0, bitmap.width - 1)
        val top = (loc[1] * sy).toInt().coerceIn(0, bitmap.height - 1)
        val width = (overlay.width * sx).toInt().coerceIn(1, bitmap.width - left)
        val height = (overlay.height * sy).toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    fun convert(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return try {
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
