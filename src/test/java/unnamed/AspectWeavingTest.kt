/*
 * Robolectric tests of behaviour attached to clicks, dialogs and sound. A click handler plays the
 * click sound only when the stored voice setting allows it. Closing the withdraw task dialog is
 * reported to the local AppServer as a cashout event. Effect sounds play, and a Room update runs
 * on the trackUI table. setUp runs before each test: it initialises MMKV, points SettingsStore at
 * the ToolModule store, sets AppConstants.appContext, and builds a plain Activity to host views.
 * SoundManager's players are static fields, read by reflection to see whether playback started.
 */
package unnamed

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.room.Room
import com.garrilix.common.app.AppConstants
import com.garrilix.feed.ui.dialog.WithdrawTaskDialog
import com.lxj.xpopup.XPopup
import com.ralrolio.room.database.TrackUIDatabase
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowMediaPlayer
import server.AppServer
import unnamed.ViewBindingUtils.onSingleClick

@RunWith(RobolectricTestRunner::class)
class AspectWeavingTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Settings written by these tests go to the ToolModule MMKV instance.
        SettingsStore.mmkv = MMKV.mmkvWithID("ToolModule")
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * get(null) reads a static field. The result is null while no click player has been created.
     */
    private fun clickPlayer(): MediaPlayer? =
        SoundManager::class.java.getDeclaredField("clickPlayer").apply { isAccessible = true }.get(null) as MediaPlayer?

    @Test
    fun voiceClickPlaysTheClickSoundOnlyWhenTheSettingAllows() {
        // Every data source gets a 200 ms duration and no preparation delay, so the shadow player
        // can prepare and start playing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        var clicks = 0
        val button = View(activity)
        // With 0L given, both clicks below reach the handler, as the final count of 2 shows.
        button.onSingleClick(0L, false) { clicks++ }
        SettingsStore.putBoolean("IS_OPEN_BACKGROUND_VOICE", false)
        button.performClick()
        // With the setting off, no click player is created at all, not just left idle.
        assertNull(clickPlayer())
        SettingsStore.putBoolean("IS_OPEN_BACKGROUND_VOICE", true)
        button.performClick()
        assertTrue(clickPlayer()!!.isPlaying)
        assertEquals(2, clicks)
    }

    @Test
    fun trackActionReportsTheClosedTaskDialogToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        giveAndroidId(app)
        val server = AppServer.startFor(app)
        try {
            val results = mutableListOf<Int>()
            // The dialog is built with "0.3", 1 and 3. Its callback receives an int result, and
            // closing is expected to give 0.
            val dialog = WithdrawTaskDialog.Build().setCallback { results.add(it) }.build(activity, "0.3", 1, 3)
            XPopup.Builder(activity).asCustom(dialog).show()
            // Idling the main looper lets XPopup finish showing, so closeIv exists when it is
            // clicked.
            shadowOf(Looper.getMainLooper()).idle()
            dialog.findViewById<View>(com.garrilix.feed.R.id.closeIv).performClick()
            // The report reaches the server some time after the click, so the test polls for it.
            // single() then also requires there to be exactly one cashout event.
            waitUntil { server.state.events.any { it.params["type"] == "cashout" } }
            val event = server.state.events.single { it.params["type"] == "cashout" }
            // The params value is a string holding the tracked action, and contains looks for
            // cashout-popup-click anywhere in it.
            assertTrue(event.params.toString(), event.params["params"]!!.contains("cashout-popup-click"))
            assertEquals(listOf(0), results)
        } finally {
            server.stop()
        }
    }

    @Test
    fun effectsPlayTheirSoundAndTheTrackTableUpdates() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        SoundManager.playEffect(SoundManager.getCoinWithdrawType())
        val player = SoundManager::class.java.getDeclaredField("effectPlayer").apply { isAccessible = true }.get(null) as MediaPlayer
        assertTrue(player.isPlaying)

        // Main-thread queries are allowed because the DAO call below runs directly on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackUIDatabase::class.java)
            .allowMainThreadQueries().build()
        // An update for id 1 with no inserted row leaves trackUI empty, which the COUNT query
        // confirms.
        db.getTaskDao().update(TrackUiEntity().apply { id = 1 })
        db.query("SELECT COUNT(*) FROM trackUI", null).use { assertTrue(it.moveToFirst()); assertEquals(0, it.getInt(0)) }
        db.close()
    }
}
