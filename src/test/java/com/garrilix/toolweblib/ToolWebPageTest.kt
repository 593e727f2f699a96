/*
 * Tests the tool web page and its JavaScript bridges under Robolectric. MMKV and the SDK entry
 * object are initialised with a stub controller, and each test opens ToolWebActivity through a
 * launcher activity and builds it from the recorded intent. The android bridge is called directly
 * to save base64 or downloaded images to MediaStore, open pages and start scans. The dsbridge
 * interface is called by reflection and answers through evaluated JavaScript. A local HTTP server
 * serves a small PNG for the download cases, and the last test covers titled pages, tel links,
 * load failure and back navigation.
 */
package com.garrilix.toolweblib

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.garrilix.tool2.base.web.ToolScanJsInterface
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.widget.NativeBorderView
import com.garrilix.toolweblib.widget.NativeFailBorderView
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import unnamed.JsController
import unnamed.MmkvStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import unnamed.ToolWebManager as ToolSdk
import unnamed.waitUntil

@RunWith(RobolectricTestRunner::class)
class ToolWebPageTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null

    /**
     * A stub controller with fixed values; refreshWebState does nothing, so page refreshes have no
     * side effects here.
     */
    private val controller = object : JsController {
        override val simReady = "0"
        override val uid = "u1"
        override val channel = ""
        override val appId = "60419"
        override val beianNumber = ""
        override val curHost = ""
        override fun refreshWebState(activity: FragmentActivity, webView: WebView) {}
    }

    /**
     * A 4×3 PNG encoded once and reused both as the served file and as the base64 payload.
     */
    private val png: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        out.toByteArray()
    }

    @Before
    fun setUp() {
        // MMKV is initialised before the SDK so that storage is ready when init runs.
        MMKV.initialize(app)
        ToolSdk.init(app, controller)
        // Granted by default; one test denies it to cover systems that no longer grant it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server?.stop(0)
    }

    private fun serve(): String {
        // Binds to a free local port; the field keeps the latest server so tearDown can stop it.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Sends the whole PNG with its exact length, then closes the body stream.
        s.createContext("/pic.png") { ex ->
            ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/pic.png"
    }

    private fun openPage(): ToolWebActivity {
        val launcher = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty toolH5Url makes the page load the bundled asset, as the first test checks.
        ToolSdk.openTool(launcher, hashMapOf("toolH5Url" to "", "channelName" to ""))
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(ToolWebActivity::class.java, intent).setup().get()
    }

    private fun web(activity: Activity) = activity.findViewById<WebView>(R.id.web)

    /**
     * Each insert into the external images table counts as one saved picture.
     */
    private fun savedImages() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Test
    fun toolPageOpensAssetWithBothBridges() {
        val page = openPage()
        assertEquals("file:///android_asset/h5tool/index.html", shadowOf(web(page)).lastLoadedUrl)
        // The android bridge is a ToolScanJsInterface; the dsbridge interface is looked up by name
        // in the tests below.
        assertTrue(shadowOf(web(page)).getJavascriptInterface("android") is ToolScanJsInterface)

        // a server-given tool_h5_url is kept
        val launcher = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolSdk.openTool(launcher, hashMapOf("toolH5Url" to "http://127.0.0.1/h5", "channelName" to ""))
        val style = shadowOf(launcher).nextStartedActivity.getSerializableExtra("STYLE_CONFIG") as WebStyleConfig
        // A non-empty URL is passed unchanged into the STYLE_CONFIG extra.
        assertEquals("http://127.0.0.1/h5", style.url)
    }

    @Test
    fun androidBridgeSavesBase64AndDownloadedImages() {
        val page = openPage()
        val bridge = shadowOf(web(page)).getJavascriptInterface("android") as ToolScanJsInterface
        bridge.saveGallery("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        // Saving completes asynchronously, so the test waits for the insert before checking the
        // toast.
        waitUntil { savedImages().size == 1 }
        assertEquals(1, savedImages().size)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        bridge.downloadImage(serve())
        waitUntil { savedImages().size == 2 }
        // The downloaded image is stored under the name from its URL path, pic.png.
        assertEquals("pic.png", savedImages()[1].contentValues.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME))

        bridge.openNewPage("http://127.0.0.1/next")
        val next = shadowOf(page).nextStartedActivity
        // openNewPage starts another ToolWebActivity instead of loading the URL in this one.
        assertEquals(ToolWebActivity::class.java.name, next.component?.className)
    }

    @Test
    fun imagesSaveWithoutTheOldStoragePermissionAndTheWrittenStreamIsClosed() {
        // Android 13 and later never grant this permission
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = openPage()
        val bridge = shadowOf(web(page)).getJavascriptInterface("android") as ToolScanJsInterface
        var closed = false
        // With the next insert id set to 0, the first insert gets id 1, so the stream registered
        // for .../1 is the one the save writes to.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        // Overriding close lets the test see that the bridge closes the stream it wrote.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"),
            object : ByteArrayOutputStream() { override fun close() { closed = true } })
        bridge.downloadBase64Image("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        // There is no wait here, because the base64 path inserts before the call returns.
        assertEquals(1, savedImages().size)
        assertTrue(closed)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        bridge.downloadImage(serve())
        waitUntil { savedImages().size == 2 }
        assertEquals(2, savedImages().size)
    }

    @Test
    fun imageTheGalleryRefusesIsReportedAsNotSaved() {
        val page = openPage()
        val bridge = shadowOf(web(page)).getJavascriptInterface("android") as ToolScanJsInterface
        // The media store gives no entry (e.g. its volume is not mounted)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // With a provider registered for the media authority, an insert returns null and no
            // entry is created.
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(uri: Uri): String? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        bridge.saveGallery("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        // A null insert must be reported as a failed save.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())

        savePicThroughAppBridge(page, serve())
        // The callback JSON sits inside a JavaScript string, so its quotes appear escaped; state
        // -1 marks the failed save.
        assertTrue(shadowOf(web(page)).lastEvaluatedJavascript.contains("{\\\"state\\\":-1"))
    }

    private fun savePicThroughAppBridge(page: Activity, url: String) {
        val ds = shadowOf(web(page)).getJavascriptInterface("_dsbridge")
        // The dsbridge interface's call method is invoked by reflection with a method name and an
        // argument JSON.
        val call = ds.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        // The _dscbstub value names the callback, so the bridge's answer is JavaScript that
        // mentions cb1.
        call.invoke(ds, "app.savePic", "{\"data\":\"$url\",\"_dscbstub\":\"cb1\"}")
        waitUntil { shadowOf(web(page)).lastEvaluatedJavascript?.contains("cb1") == true }
    }

    @Test
    fun appBridgeAnswersSavePicThroughCallback() {
        val page = openPage()
        savePicThroughAppBridge(page, serve())
        // A successful save answers with state 0 and no other fields.
        assertTrue(shadowOf(web(page)).lastEvaluatedJavascript.contains("{\\\"state\\\":0}"))
    }

    @Test
    fun scanResultReachesPageAsBase64() {
        val page = openPage()
        val bridge = shadowOf(web(page)).getJavascriptInterface("android") as ToolScanJsInterface
        // Draining the main looper lets the scan request run before the started activity is read.
        bridge.toolScan(2)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.garrilix.lib_scan.LibScanActivity", started.intent.component?.className)
        val file = File(app.cacheDir, "scan.png").apply { writeBytes(png) }
        // Hands back the scanPath and scanType extras that the scan activity returns.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("scanPath", file.absolutePath).putExtra("scanType", 2))
        val b64 = Base64.encodeToString(png, Base64.NO_WRAP)
        // The page receives the file's bytes as base64 through a javascript: URL, which loads once
        // encoding completes.
        waitUntil { shadowOf(web(page)).lastLoadedUrl.startsWith("javascript:scanResultBase64(") }
        assertEquals("javascript:scanResultBase64('$b64',2)", shadowOf(web(page)).lastLoadedUrl)
        // The same base64 is stored under lastBase64_content and can be read back through the
        // bridge.
        assertEquals(b64, bridge.getLastBase64("lastBase64_content"))
        // Other stored values stay with the app
        MmkvStore.putString("token", "t1")
        // getLastBase64 gives null for a value the app stored under token.
        assertNull(bridge.getLastBase64("token"))
        assertNotNull(file)
    }

    /**
     * A minimal main-frame GET request, enough for the client's URL checks and error handling.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun openUrlShowsTitledPageDialsTelLinksShowsFailureAndGoesBackThroughHistory() {
        val url = serve()
        val launcher = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolWebManager.openUrl(launcher, url, "图片", true)
        val page = Robolectric.buildActivity(ToolWebActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val title = page.findViewById<TextView>(R.id.tvTitle)
        assertEquals("图片", title.text.toString())
        // The title colour is compared as an exact ARGB int.
        assertEquals(0xFF333333.toInt(), title.currentTextColor)
        assertEquals(url, shadowOf(web(page)).lastLoadedUrl)
        val root = page.findViewById<ViewGroup>(R.id.layoutRoot)
        fun views() = (0 until root.childCount).map { root.getChildAt(it) }
        // While the page loads, a NativeBorderView is among the root's children.
        assertTrue(views().any { it is NativeBorderView })

        val client = shadowOf(web(page)).webViewClient
        // The client takes over tel links and sends them to a VIEW intent instead of loading them
        // in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web(page), request("tel:10086")))
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:10086", dial.dataString)
        // A phone without a dialer keeps the page
        shadowOf(app).checkActivities(true)
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent; the
        // page must still report the link as handled and stay open.
        assertTrue(client.shouldOverrideUrlLoading(web(page), request("tel:10086")))
        assertFalse(page.isFinishing)
        // Reset so that later starts in this test are not checked.
        shadowOf(app).checkActivities(false)

        client.onPageStarted(web(page), url, null)
        // A connection error on the main frame replaces the border view with NativeFailBorderView
        // and hides the WebView.
        client.onReceivedError(web(page), request(url), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        assertTrue(views().any { it is NativeFailBorderView })
        assertFalse(views().any { it is NativeBorderView })
        assertEquals(View.GONE, web(page).visibility)

        shadowOf(web(page)).setCanGoBack(true)
        page.onBackPressedDispatcher.onBackPressed()
        // While the WebView can go back, back moves through its history without finishing the
        // page.
        assertEquals(1, shadowOf(web(page)).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(web(page)).setCanGoBack(false)
        page.onBackPressedDispatcher.onBackPressed()
        // With no history left, back finishes the page.
        assertTrue(page.isFinishing)
    }
}
