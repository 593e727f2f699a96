/*
 * Runs the default scan screen: it turns a camera shot or a gallery pick into an image file,
 * compresses it and returns the path to the calling activity. A camera picture is decoded, rotated
 * by its reported rotation, cropped to the crop overlay when one exists, written as PNG into a
 * cache folder and passed to compressAndCallback. A gallery item goes to compressAndCallback
 * directly. From there, setResult receives the compressed file on success or the original on
 * failure, and finishes the activity.
 */
package com.garrilix.lib_scan.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.garrilix.lib_scan.LibScanView
import com.garrilix.lib_scan.databinding.LibscanViewDefaultScanViewBinding
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

import java.io.File
import java.io.FileOutputStream

import net.lucode.hackware.magicindicator.MagicIndicator

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import unnamed.Base64Converter

open class LibScanViewImpl(activity: AppCompatActivity) : LibScanView(activity) {

    private val TAG = "MyLibScanView"

    /**
     * Set from the layout binding in onCreateView and read through getCropOverlay, which
     * subclasses may override.
     */
    var mCropOverlay: View? = null
    var mIndicator: MagicIndicator? = null
    /**
     * Defaults to 0 when the launching intent has no scanType extra, and is sent back unchanged by
     * setResult.
     */
    var mScanType: Int = 0
    var mScanOptionStr: String? = null

    override fun bindCameraView(cameraView: CameraView) {
        super.bindCameraView(cameraView)
        mScanType = activity.intent.getIntExtra("scanType", 0)
        mScanOptionStr = activity.intent.getStringExtra("scanOption")
    }

    /**
     * mkdirs returns false both on failure and when the folder already exists, so an existing
     * directory is still accepted. Null means external storage is unavailable or the path is taken
     * by a file, and onCameraPicture then falls back to the internal cache.
     */
    open fun getImageCacheDir(context: Context, cacheName: String): File? {
        val cacheDir = context.externalCacheDir
        if (cacheDir != null) {
            val result = File(cacheDir, cacheName)
            return if (!result.mkdirs() && (!result.exists() || !result.isDirectory)) {
                // File wasn't able to create a directory, or the result exists but not a directory
                null
            } else result
        }
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, "default disk cache dir is null")
        }
        return null
    }

    open fun compress(file: File, success: (File?) -> Unit, fail: (Throwable?) -> Unit) {
        // ignoreBy(100) sets the size, in KB, below which Luban hands the file back uncompressed.
        val builder = Luban.with(activity.applicationContext)
        builder.load(file)
        builder.ignoreBy(100)
        builder.setFocusAlpha(true)
        builder.setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.d(TAG, "onStart() called")
            }

            override fun onSuccess(compressedFile: File?) {
                Log.d(TAG, "onSuccess() called with: file = ${compressedFile?.absolutePath}")
                success.invoke(compressedFile)
            }

            override fun onError(e: Throwable?) {
                Log.d(TAG, "onError() called with: e = ${e}")
                fail.invoke(e)
            }
        })
        // The result arrives only through the listener, never as a return value, so callers must
        // continue inside success or fail.
        builder.launch()
    }

    /**
     * When compression fails the original file is returned.
     */
    open fun compressAndCallback(originalFile: File) {
        // A failure falls back to the original file, so the caller still receives a path.
        compress(originalFile,
            { file -> // 压缩后的图片回调
                setResult(file)
            },
            { setResult(originalFile) }
        )
    }


    override fun onCameraPicture(result: PictureResult) {
        // A Picture was taken!
        Log.d(TAG, "onPictureTaken() called with: result = $result")
        // Prefers the external "camera" subfolder and uses the internal cache directory when that
        // is null.
        val cacheDir = getImageCacheDir(activity, "camera") ?: activity.cacheDir
        val timestamp = System.currentTimeMillis()
        // The name is milliseconds, then 0 to 99, then ".png", with no separator. For example,
        // 1234 with 7 gives "12347.png".
        val random = (Math.random() * 100).toInt()
        val fileName = "${timestamp}$random.png"
        val file = File(cacheDir, fileName)

        // 将图片 bitmap输出到文件，按拍摄方向旋转
        var bitmap =
            BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().size)
        if (result.rotation != 0) {
            val matrix = android.graphics.Matrix().apply { postRotate(result.rotation.toFloat()) }
            // The rotated copy replaces bitmap, so the crop below works on the upright image.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // 裁剪bitmap
        if (getCropOverlay() != null) {
            // The crop receives the activity and the overlay view, and its result replaces the
            // bitmap that is written out.
            bitmap = Base64Converter.crop(bitmap, activity, getCropOverlay()!!)
        }
        // PNG is lossless, so Android ignores the quality of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The uncompressed PNG stays in the cache folder after compression.
        compressAndCallback(file)
    }

    open fun getCropOverlay(): View? {
        return mCropOverlay
    }

    /**
     * Inflates the layout, connects the button handler and keeps the crop overlay and indicator
     * for the getters below.
     */
    override fun onCreateView(): View {
        val binding = LibscanViewDefaultScanViewBinding.inflate(activity.layoutInflater)
        binding.handler = ButtonActions()
        mCropOverlay = binding.cropOverlay
        mIndicator = binding.bottomIndicator
        return binding.root
    }

    open fun getIndicator(): MagicIndicator? {
        return mIndicator
    }

    override fun onGralleryPictrue(media: LocalMedia) {
        // this is gellary return the original file
        Log.d(TAG, "onGralleryPictrue() called with:media.mimeType = ${media.mimeType} media.realPath = ${media.realPath} meida.path = ${media.path} originalPath=${media.originalPath}")
        // Only realPath is used, so the gallery file itself is compressed and is not copied first.
        compressAndCallback(File(media.realPath))
    }


    /**
     * Returns the path and scan type as extras with RESULT_OK and closes the activity; the
     * subclass override does the same.
     */
    open fun setResult(file: File?) {
        val intent = Intent()
        intent.putExtra("scanPath", file?.absolutePath.toString())
        intent.putExtra("scanType", mScanType)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }


    /**
     * Data-binding handler whose methods forward clicks to the base class. onCloseClick finishes
     * without setting a result, so the caller receives RESULT_CANCELED.
     */
    inner class ButtonActions {
        fun onCloseClick() {
            activity.finish()
        }

        fun onFlashClick() {
            turnFlash()
        }

        fun onFacingClick() {
            turnFacing()
        }

        fun onGalleryClick() {
            openGallery()
        }

        fun onTakePhotoClick() {
            takePhoto()
        }
    }

}
