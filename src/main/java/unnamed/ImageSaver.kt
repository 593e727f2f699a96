/*
 * Saves a bitmap, or a base64 image string decoded into one, to the device's pictures storage.
 * saveBase64Image names the file by the MD5 hex of the whole input plus an extension read from its
 * media-type prefix. It strips everything up to the first comma, decodes the rest and hands the
 * bitmap to saveBitmap. Below API 29 the image is written as JPEG into the app's external pictures
 * folder and a media scan is broadcast. From API 29 it is inserted through MediaStore as a pending
 * PNG entry and published once written; both paths report success as a Boolean for the failures
 * they catch.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Base64
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

class ImageSaver {
    companion object {
        /**
         * Writes JPEG at quality 100 whatever extension fileName carries, replacing any existing
         * file of that name; only IOException is caught.
         */
        private fun saveBitmapLegacy(context: Context, bitmap: Bitmap, fileName: String): Boolean { // 获取SDCard指定目录下
            val saveDir: String = getSaveDir(context)
            val dir = File(saveDir) // 将要保存图片的路径
            if (!dir.exists()) {
                // mkdir creates only the last path segment and its result is ignored, so a failure
                // surfaces as an IOException when the stream opens.
                dir.mkdir()
            }
            val file = File(dir, fileName)
            return try {
                val out = FileOutputStream(file)
                val isSuccess: Boolean = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                val uri: Uri = Uri.fromFile(file)
                // The broadcast asks the media scanner to index the new file so it shows up in
                // galleries.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                isSuccess
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        private fun getSaveDir(context: Context): String { // 获取SDCard指定目录
            // Below 29 this is an absolute path under the app's external files directory; from 29
            // it is the relative path Pictures/H5Save, used as MediaStore's RELATIVE_PATH.
            return if (Build.VERSION.SDK_INT < 29 /* Android 10*/){
                // getExternalFilesDir returns null when external storage is unavailable, and the
                // !! then throws.
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                        .absolutePath
            } else {
                "${Environment.DIRECTORY_PICTURES}${File.separator}H5Save"
            }
        }

        /**
         * Example: "data:image/jpeg;base64,..." gives the prefix "data:image/jpeg" and so "jpeg";
         * input with no ';' gives "png", and empty input gives "jpg".
         */
        private fun getImageExtension(base64Img: String): String { // 获取图片扩展名
            if (TextUtils.isEmpty(base64Img))
                return "jpg"
            val index = base64Img.indexOf(";")
            return if (index < 0) {
                "png"
            } else {
                val mediaType = base64Img.substring(0, index)
                when {
                    mediaType.endsWith("jpeg") -> "jpeg"
                    mediaType.endsWith("jpg") -> "jpeg"
                    else -> "png"
                }
            }
        }

        /**
         * IS_PENDING set to 1 hides the entry until the write finishes, and DATE_EXPIRES one day
         * ahead lets the system discard it if it is never published. The MIME type is always
         * image/png and PNG is written, whatever the extension.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun saveBitmapScoped(context: Context, bitmap: Bitmap, fileName: String): Boolean {
            val now = System.currentTimeMillis()
            // 增加额外的meda信息
            val values = ContentValues()
            values.put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH, getSaveDir(context)
            )
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png") // 下载的mime类型
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000)
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000)
            values.put(
                MediaStore.Images.ImageColumns.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000
            )
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1) // 表示文件== 生成中 ==

            // 调用媒体接口下载
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            return try {
                // A null insert result makes uri!! throw, and the catch turns that into false.
                val os = resolver.openOutputStream(uri!!)

                // 写入下载的文件，写完即关闭，再发布
                if (os.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                ) {
                    // values is cleared so the update changes only the pending flag and the
                    // expiry, not the name or path.
                    values.clear()
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0) // 表示文件==写完毕可用
                    values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES)
                    resolver.update(uri, values, null, null)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                // The delete overload taking a Bundle exists only from API 30.
                // A failed insert leaves no entry to delete.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && uri != null) {
                    resolver.delete(uri, null)
                }
                false
            }
        }

        /**
         * Each byte becomes two lowercase hex digits, and negative bytes print as their unsigned
         * value, so -1 becomes "ff".
         */
        private fun toHexString(bytes: ByteArray): String {
            val hexString = StringBuilder()
            for (byte in bytes) {
                hexString.append(String.format("%02x", byte))
            }
            return hexString.toString()
        }

        /**
         * Hashes the UTF-8 bytes of string into 32 hex characters; if the digest throws, it
         * returns an empty string.
         */
        private fun md5(string: String): String {
            return try {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(string.toByteArray())
                val digest = instance.digest()
                toHexString(digest)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun saveBase64Image(context: Context, base64Image: String): Boolean {
            val fileName = md5(base64Image) + "." + getImageExtension(base64Image)

            // A comma after the first character means a data-URI prefix; the substring keeps
            // everything after the first comma, so "data:image/png;base64,AAAA" yields "AAAA".
            val data = if (base64Image.indexOf(",") > 0) {
                base64Image.substring(
                    base64Image.substring(0, base64Image.indexOf(",")).length + 1, base64Image.length
                )
            } else base64Image
            val decodedImg = Base64.decode(
                data, Base64.DEFAULT
            )
            // decodeByteArray returns null for undecodable bytes, which saveBitmap reports as
            // false; malformed base64 makes Base64.decode throw instead.
            val bitmap = BitmapFactory.decodeByteArray(decodedImg, 0, decodedImg.size)
            return saveBitmap(context, bitmap, fileName)
        }

        fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String): Boolean {
            bitmap ?: return false
            // The storage path is picked by API level: direct file writing before Q, MediaStore
            // insertion from Q.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveBitmapLegacy(context, bitmap, fileName)
            } else {
                saveBitmapScoped(context, bitmap, fileName)
            }
        }
    }
}
