/*
 * Tests the video live wallpaper through its helper object, its service engine and its video
 * cache. The first test drives the set-wallpaper request: a test activity opens the system
 * live-wallpaper picker for this app's service, engine creation reports prepare and click to the
 * registered callback, and with no video the engine draws a default picture. The second test runs
 * engines against Robolectric's MediaPlayer shadow to check looping, muting, pausing when hidden
 * and reloading a changed stored path. The third uses a local HTTP server that stalls partway
 * through the body, to show that a download is neither started twice nor cached before it
 * completes.
 */
package com.garrilix.lib_wallpaper

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.garrilix.lib_wallpaper.livewallpaper.WallpaperHelper
import com.garrilix.lib_wallpaper.test.WallpaperTestActivity
import com.garrilix.lib_wallpaper.utils.PrefsUtils
import com.garrilix.lib_wallpaper.utils.VideoCache
import com.sun.net.httpserver.HttpServer
import com.weldeza.home.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the drawn picture
    fun requestOpensThePickerForOurServiceAndReportsTheSetButton() {
        // A picker that handles ACTION_CHANGE_LIVE_WALLPAPER
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "picker"; name = "Picker" } })
        // Records callback calls in order, so the assertion below checks both which callbacks
        // fired and in what order.
        val events = ArrayList<String>()
        WallpaperHelper.setListener(object : WallpaperHelper.Callback {
            override fun onPrepare() { events.add("prepare") }
            override fun onButtonClick() { events.add("click") }
        })
        // The helper's state is set before the activity is built, because the activity starts the
        // wallpaper request during setup.
        WallpaperHelper.setDefaultWallpaperRes(R.drawable.wallpaper_preview_background)
        WallpaperHelper.setVideoPath(null) // no video handed over
        val activity = Robolectric.buildActivity(WallpaperTestActivity::class.java).setup().get()

        // The request was started for a result during setup; its extra must name this app's
        // VideoWallpaper service.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(ComponentName(app, VideoWallpaper::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals(R.drawable.wallpaper_preview_background, WallpaperHelper.getDefaultWallpaperRes(app))
        // The picker's set button makes the system create the live (not preview) engine
        engine(preview = true).onCreate(null)
        // The preview engine is created first and the live engine second; across both creations
        // the recorded events must be exactly prepare and then click.
        val live = engine(preview = false).apply { onCreate(null) }
        assertEquals(listOf("prepare", "click"), events)
        // With no video handed over, the live engine draws the default picture on its surface
        val screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The surface holder is a dynamic proxy: lockCanvas returns a canvas over the 4×4 bitmap
        // and every other method returns null, so whatever the engine draws lands in that bitmap.
        live.onSurfaceCreated(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "lockCanvas") Canvas(screen) else null } as SurfaceHolder)
        // The centre pixel is compared with an exact ARGB value expected from the default
        // drawable.
        assertEquals(0xFF3A6EA5.toInt(), screen.getPixel(2, 2))

        // Robolectric's wallpaper shadow reports no live wallpaper until its static wallpaperInfo
        // is set.
        assertFalse(WallpaperHelper.isLiveWallpaperSet(app))
        // The system's current wallpaper becomes our manifest's wallpaper service
        val service = app.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA).single()
        // The service is found through the standard wallpaper service action within this package,
        // with metadata included so that WallpaperInfo can be built; setting the shadow's static
        // field then makes the manager report it as current.
        ReflectionHelpers.setStaticField(ShadowWallpaperManager::class.java, "wallpaperInfo", WallpaperInfo(app, service))
        assertTrue(WallpaperHelper.isLiveWallpaperSet(app))
    }

    @Test
    fun engineLoopsTheHandedVideoPausesWhenHiddenAndReloadsAChangedPath() {
        val players = ArrayList<MediaPlayer>()
        // Every MediaPlayer created anywhere is collected, so players.single() later proves that
        // the engine made exactly one player across all reloads.
        ShadowMediaPlayer.setCreateListener { mp, _ -> players.add(mp) }
        for (p in listOf("/videos/a.mp4", "/videos/b.mp4")) {
            // Only these two paths get media info, 1000 ms long, so preparing them succeeds; the
            // missing path gets none.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(p), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        WallpaperHelper.setVideoPath("/videos/a.mp4")
        val engine = engine(preview = false)
        engine.onCreate(null)
        engine.onSurfaceCreated(null)
        // Draining the main looper lets any queued preparation and start run before the player
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.single().isLooping)
        val player = shadowOf(players.single())
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // The wallpaper video plays muted, so a left volume of 0 is expected.
        assertEquals(0f, player.leftVolume, 0f)

        engine.onVisibilityChanged(false)
        // Hiding pauses this same player, and showing starts it again.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        engine.onVisibilityChanged(true)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // A new stored path (or a bad one) reloads when shown; a bad one must not crash
        PrefsUtils.putString(app, "KEY_SAVE_PATH", "/videos/missing.mp4")
        // The engine rereads KEY_SAVE_PATH each time it becomes visible; a path with no media info
        // must not crash it.
        engine.onVisibilityChanged(true)
        PrefsUtils.putString(app, "KEY_SAVE_PATH", "/videos/b.mp4")
        engine.onVisibilityChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // After the second change, the same player has b.mp4 as its source and is playing.
        assertEquals(DataSource.toDataSource("/videos/b.mp4"), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
    }

    @Test
    fun downloadIsCachedOnlyWhenComplete() {
        // 3000 bytes whose values cycle through the byte range, so a truncated or reordered file
        // would not match.
        val body = ByteArray(3000) { it.toByte() }
        val halfSent = CountDownLatch(1)
        val release = CountDownLatch(1)
        val requests = AtomicInteger()
        // Port 0 lets the system pick a free port; the cached thread pool lets the stalled handler
        // block without holding up any other exchange.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/v.mp4") { ex ->
                requests.incrementAndGet()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.write(body, 0, 1500); ex.responseBody.flush()
                halfSent.countDown()
                // Stalls after the first 1500 bytes until the test releases it or 5 seconds pass.
                release.await(5, TimeUnit.SECONDS)
                ex.responseBody.write(body, 1500, 1500); ex.close()
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/v.mp4?x=1"
            VideoCache.cacheVideo(app, url)
            assertTrue(halfSent.await(5, TimeUnit.SECONDS))
            // A second call (the engine's create and a reapply) while the download runs starts none
            VideoCache.cacheVideo(app, url)
            // Gives a duplicate download time to send its own request before the request count is
            // checked.
            Thread.sleep(200)
            // A half-received file must not count as cached.
            assertFalse(VideoCache.isCached(app, url))
            assertEquals(1, requests.get())
            release.countDown()
            val deadline = System.currentTimeMillis() + 5000
            // Polls for up to 5 seconds after the rest of the body is released.
            while (!VideoCache.isCached(app, url) && System.currentTimeMillis() < deadline) Thread.sleep(20)
            val path = VideoCache.getCachePath(app, url)
            // The cache file keeps the .mp4 extension even though the URL ends with a query
            // string.
            assertTrue(path.endsWith(".mp4"))
            assertArrayEquals(body, File(path).readBytes())
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }

    // An engine of a created service; isPreview() reads the system's engine wrapper, made here
    private fun engine(preview: Boolean): WallpaperService.Engine {
        // Each call builds and creates a fresh service, so the preview and live engines do not
        // share one.
        val service = Robolectric.buildService(VideoWallpaper::class.java).create().get()
        val engine = service.onCreateEngine()
        val wrapperClass = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        // allocateInstance creates the wrapper without running any of its constructors.
        val wrapper = unsafe.allocateInstance(wrapperClass)
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview)
        // The engine's mIWallpaperEngine field is pointed at the wrapper that carries the chosen
        // mIsPreview value.
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper)
        return engine
    }
}
