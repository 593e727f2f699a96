/*
 * Covers the settings page, the about-us page, the log-out web page, the host-switch dialog and
 * two permission dialogs, all against a local AppServer. host starts a fragment through
 * BaseReplaceFragmentActivity.startFragment from a themed caller, builds the activity from the
 * intent it recorded, and returns that activity's only fragment. openSettings waits until all six
 * server entries are bound. openSettings also stores the page addresses that the about-us test
 * reads later, so that test calls it first. Dialog views are found by walking the latest dialog's
 * whole view tree.
 */
package com.garrilix.feed.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.permission.dialog.PermissionHintDialog
import com.garrilix.switch_manage.ui.dialog.SwitchManageDialog
import com.garrilix.toolweblib.ToolWebManager
import com.garrilix.toolweblib.WebConfig
import com.garrilix.toolweblib.WebController
import com.garrilix.toolweblib.ui.ToolWebBaseReplaceFragmentActivity
import com.garrilix.toolweblib.ui.destory.LogoutFragment
import com.garrilix.toolweblib.ui.recall.RecallAuthDialog
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import server.*
import unnamed.*
import java.time.Duration
import java.util.concurrent.TimeUnit
import unnamed.waitUntil
import unnamed.setUpNetwork

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.weldeza.home.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = AppServer.startFor(app)
    /**
     * Lazy, so the caller is only built once a test needs it, which is after setUp has advanced
     * the clock and set up the network.
     */
    private val caller by lazy { Robolectric.buildActivity(HostActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        ShadowSystemClock.advanceBy(Duration.ofDays(2)) // throttles keep times from earlier tests
        setUpNetwork(app)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Lists a view and all its descendants depth-first, with the parent ahead of its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Searches only the most recent dialog. first throws when no view there has the id.
     */
    private fun dialogView(id: Int): View = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == id }
    /**
     * Each call removes one intent from the application's queue of started activities, so repeated
     * calls return later starts.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun host(page: Fragment): Fragment {
        BaseReplaceFragmentActivity.startFragment(page, caller, Bundle())
        // The page's activity only exists once it is built from the intent startFragment recorded.
        // single fails if that activity holds more than one fragment.
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, nextStarted()).setup().get()
        return host.supportFragmentManager.fragments.single()
    }

    private fun openSettings(): Pair<Fragment, RecyclerView> {
        val page = host(UserSettingFragment())
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvSetting)
        waitUntil(Duration.ofMillis(10)) { list.adapter?.itemCount == 6 }
        return page to list
    }

    @Test
    fun settingsShowServerEntriesStoreTheClickSoundAndTheIcpLine() {
        // Sets the ICP line before the page opens, so the page can show it.
        AppConfigStore.appConfig.userData = AppConfigBean.UserData().apply { app_beian = "备案号" }
        val (page, _) = openSettings()
        val view = page.requireView()
        view.findViewById<View>(R.id.toggleTv).performClick()
        // The toggle's state is written to IS_OPEN_BACKGROUND_VOICE, which the test reads back
        // from the store.
        assertTrue(SettingsStore.getBoolean("IS_OPEN_BACKGROUND_VOICE"))
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.beianTv).visibility)
        assertTrue(view.findViewById<TextView>(R.id.beianTv).text.contains("备案号"))
    }

    @Test
    fun entryIdsOpenTheirPages() {
        server.state.config["latest_version"] = 2
        val (page, list) = openSettings()
        val click = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.performClick() }
        click(0) // 1: update check
        waitUntil(Duration.ofMillis(10)) { page.childFragmentManager.findFragmentByTag(UpdateVersionDialog.TAG) != null }
        click(1) // 3: about us
        assertEquals(BaseReplaceFragmentActivity::class.java.name, nextStarted().component!!.className)
        click(2) // 5: its web page
        assertTrue(nextStarted().getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/agreement"))
        click(4) // 8: permissions, through the privacy dialog
        // Lets the privacy dialog appear, so dialogView reads that dialog and not an earlier one.
        shadowOf(Looper.getMainLooper()).idle()
        dialogView(R.id.tvConfirm).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
        click(5) // 9: log-out page
        assertEquals(ToolWebBaseReplaceFragmentActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheStoredPages() {
        openSettings() // stores the page addresses
        val view = host(ToolAboutUsFragment()).requireView()
        assertEquals("v1.0", view.findViewById<TextView>(R.id.tvAboutVersion).text.toString())
        view.findViewById<View>(R.id.tvAgreement).performClick()
        assertTrue(nextStarted().getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/agreement"))
        view.findViewById<View>(R.id.tvSdkList).performClick()
        assertTrue(nextStarted().getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("h5/sdk"))
    }

    @Test
    fun logOutPageShowsTheStoredAddressAndReachesTheController() {
        var loggedOut = false
        // The controller override only records the call, which shows that the page's log-out
        // button reaches WebConfig's controller.
        ToolWebManager.init(app, WebConfig.WebConfigBuilder().build().apply {
            controller = object : WebController() {
                override fun onLogout(activity: FragmentActivity, fragment: LogoutFragment) { loggedOut = true }
            }
        })
        ToolWebBaseReplaceFragmentActivity.start(LogoutFragment(), caller, bundleOf("url" to "http://127.0.0.1/h5/logout"))
        val page = Robolectric.buildActivity(ToolWebBaseReplaceFragmentActivity::class.java, nextStarted()).setup().get()
        // The WebView loads exactly the url passed in the start bundle.
        assertEquals("http://127.0.0.1/h5/logout", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<View>(R.id.tvLogout).performClick()
        assertTrue(loggedOut)
    }

    @Test
    fun hostSwitchStartsFromTheStoredChoiceChecksTheIpAndRestarts() {
        var confirmed = 0
        XPopup.Builder(caller).asCustom(SwitchManageDialog(caller) { confirmed++ }).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((dialogView(R.id.rb_test) as RadioButton).isChecked) // AppServer chose the test host
        (dialogView(R.id.etIp) as EditText).setText("300.1.2.3")
        // 300 is above 255, so the address is rejected with the toast and the callback does not
        // run.
        dialogView(R.id.tvConfirm).performClick()
        assertEquals("请输入正确的IP地址！", ShadowToast.getTextOfLatestToast())
        (dialogView(R.id.etIp) as EditText).setText("192.168.1.20")
        // A valid address runs the callback once and becomes the base URL, with a trailing slash.
        dialogView(R.id.tvConfirm).performClick()
        assertEquals(1, confirmed)
        assertEquals("http://192.168.1.20/", HostConfig.getBaseUrl(app))

        XPopup.Builder(caller).asCustom(SwitchManageDialog(caller, null)).show()
        shadowOf(Looper.getMainLooper()).idle()
        (dialogView(R.id.rb_host) as RadioButton).performClick()
        // Relaunching after choosing the production host is checked after 300 ms of looper time:
        // the choice is stored, the launch intent is started and the process is killed.
        dialogView(R.id.tvRelaunch).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        assertTrue(HostConfig.isProduction(app))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, nextStarted().component)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun permissionHintAndRecallDialogsReportTheirButtons() {
        var opened = 0
        // The content is passed as HTML, and the shown text has the bold tags removed but keeps
        // their words.
        XPopup.Builder(caller).asCustom(PermissionHintDialog(caller, "需要<b>存储</b>权限", com.garrilix.permission.R.layout.dialog_permission_hint) { opened++ }).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("需要存储权限", (dialogView(com.garrilix.permission.R.id.tv_content) as TextView).text.toString())
        dialogView(com.garrilix.permission.R.id.tvOpen).performClick()
        assertEquals(1, opened)

        RecallAuthDialog.show(caller)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((dialogView(com.garrilix.toolweblib.R.id.titleText) as TextView).text.startsWith("如您撤回隐私协议"))
        // The open button sends the user to the app's details page in system settings.
        dialogView(com.garrilix.toolweblib.R.id.tvOpen).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
    }
}
