/*
 * Exercises the scan activity under Robolectric with the camera permission granted up front. A
 * picture taken through the shutter path or picked through the gallery path is saved to a file,
 * and the file's path and the scan type come back in the result intent. Because no real camera
 * runs, the shutter path is driven by reading the activity's private camera listener and handing
 * it a PictureResult built by reflection. Further tests click the flash, facing, album and close
 * buttons, and check that the crop helper scales the overlay rectangle to the picture's size.
 */
package com.garrilix.lib_scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import com.garrilix.lib_scan.impl.LibScanViewImpl
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.PictureFormat
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import unnamed.Base64Converter
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import unnamed.waitUntil

@RunWith(RobolectricTestRunner::class)
class LibScanActivityTest {

    @Before
    fun grantCamera() {
        // Granted before each launch so that the activity can open its camera without asking
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun open(intent: Intent = Intent()): LibScanActivity {
        // setClass only points the intent at the activity and keeps any extras the caller already
        // put on it.
        intent.setClass(RuntimeEnvironment.getApplication(), LibScanActivity::class.java)
        return Robolectric.buildActivity(LibScanActivity::class.java, intent).setup().get()
    }

    private fun jpeg(w: Int, h: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // Encodes a blank bitmap of the given size as JPEG, so the save path decodes a real image
        // with known dimensions.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /** A camera picture as CameraView hands it to its listener. */
    private fun picture(data: ByteArray): PictureResult {
        // PictureResult has no public constructor; its nested Stub holds the fields, so the stub
        // is filled by reflection and passed to the non-public constructor.
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, data)
        stubClass.getField("format").set(stub, PictureFormat.JPEG)
        return PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }

    /**
     * Results are read only once the activity is finishing, which the tests poll for because
     * saving completes asynchronously.
     */
    private fun awaitFinish(activity: Activity) = waitUntil { activity.isFinishing }

    @Test
    fun shutterPictureReturnsCroppedFileWithPickedTabType() {
        // The scanOption JSON defines two sub-types, 7 and 9, with the names the tab strip shows,
        // and the strip must be visible.
        val activity = open(Intent().putExtra("scanType", 1)
            .putExtra("scanOption", "{\"subTypes\":[{\"type\":7,\"name\":\"文档\"},{\"type\":9,\"name\":\"证件\"}]}"))
        val strip = activity.findViewById<MagicIndicator>(R.id.bottomIndicator)
        assertEquals(View.VISIBLE, strip.visibility)
        // Clicking the tab named for type 9 must make 9 come back as scanType, not the launch type
        // of 1.
        val titles = arrayListOf<View>().also { strip.findViewsWithText(it, "证件", View.FIND_VIEWS_WITH_TEXT) }
        (titles.first() as TextView).performClick()

        // The listener is a private field, read by reflection so the test can deliver a picture
        // the way the camera view would.
        val listener = LibScanActivity::class.java.getDeclaredField("cameraListener")
            .apply { isAccessible = true }.get(activity) as CameraListener
        listener.onPictureTaken(picture(jpeg(640, 960)))
        awaitFinish(activity)

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(9, result.getIntExtra("scanType", 0))
        val saved = BitmapFactory.decodeFile(result.getStringExtra("scanPath"))
        // Both sides must be strictly smaller than 640 by 960, which shows the picture was cropped
        // rather than saved whole.
        assertTrue(saved.width in 1 until 640 && saved.height in 1 until 960)
    }

    @Test
    fun galleryPictureIsReturned() {
        val activity = open(Intent().putExtra("scanType", 4))
        val file = File(activity.cacheDir, "picked.jpg").apply { writeBytes(jpeg(20, 20)) }
        // The gallery callback is used under its declared name; it receives a LocalMedia whose
        // realPath points at a JPEG written to the cache dir.
        activity.overView.onGralleryPictrue(LocalMedia().apply { realPath = file.absolutePath })
        awaitFinish(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(4, shadowOf(activity).resultIntent.getIntExtra("scanType", 0))
        // The result keeps the launch type of 4 because no tab was picked.
        assertTrue(File(shadowOf(activity).resultIntent.getStringExtra("scanPath")!!).exists())
    }

    @Test
    fun flashFacingAlbumAndCloseButtons() {
        val activity = open()
        val camera = activity.mDataBinding.cameraView
        activity.findViewById<View>(R.id.flashText).performClick()
        // Each tap on the flash control toggles between TORCH and OFF.
        assertEquals(Flash.TORCH, camera.flash)
        activity.findViewById<View>(R.id.flashText).performClick()
        assertEquals(Flash.OFF, camera.flash)
        val facing = camera.facing
        activity.findViewById<View>(R.id.switchCameraButton).performClick()
        assertTrue(camera.facing != facing)
        val turned = camera.facing
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker takes no tap in its first 600 ms
        activity.findViewById<View>(R.id.albumText).performClick()
        // Opening the album must leave the camera facing that the switch button set.
        assertEquals(turned, camera.facing)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
        // Closing finishes the activity without setting a result, so the result intent stays null.
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun cropKeepsTheOverlayRectangleScaledToThePicture() {
        val activity = open()
        val overlay = (activity.overView as LibScanViewImpl).getCropOverlay()!!
        val screen = activity.window.decorView
        // The bitmap is twice the window's size, so a crop scaled to the picture must come out at
        // twice the overlay's width and height.
        val bitmap = Bitmap.createBitmap(screen.width * 2, screen.height * 2, Bitmap.Config.ARGB_8888)
        val cropped = Base64Converter.crop(bitmap, activity, overlay)
        assertEquals(overlay.width * 2, cropped.width)
        assertEquals(overlay.height * 2, cropped.height)
        // The overlay must be a real region narrower than the screen, so a full-screen crop could
        // not pass the doubling checks above.
        assertTrue(overlay.width in 1 until screen.width)
    }
}
