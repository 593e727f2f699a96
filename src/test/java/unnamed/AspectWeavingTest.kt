package unnamed

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import com.garrilix.common.app.AppConstants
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
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ViewBindingUtils.onSingleClick

@RunWith(RobolectricTestRunner::class)
class AspectWeavingTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SettingsStore.mmkv = MMKV.mmkvWithID("ToolModule")
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun clickPlayer(): MediaPlayer? =
        SoundManager::class.java.getDeclaredField("clickPlayer").apply { isAccessible = true }.get(null) as MediaPlayer?

    @Test
    fun voiceClickPlaysTheClickSoundOnlyWhenTheSettingAllows() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        var clicks = 0
        val button = View(activity)
        button.onSingleClick(0L, false) { clicks++ }
        SettingsStore.putBoolean("IS_OPEN_BACKGROUND_VOICE", false)
        button.performClick()
        assertNull(clickPlayer())
        SettingsStore.putBoolean("IS_OPEN_BACKGROUND_VOICE", true)
        button.performClick()
        assertTrue(clickPlayer()!!.isPlaying)
        assertEquals(2, clicks)
    }
}
