/*
 * Writes a boolean, an int, a long and today's DailyMarker mark through SettingsStore into an MMKV
 * store. It then gives SettingsStore.mmkv a newly opened store with the same id and crypt key, and
 * checks that each value reads back from it. A key never written, such as the withdraw amount,
 * answers the default passed in.
 */
package unnamed

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private fun openStore() = MMKV.mmkvWithID("ToolModule", MMKV.SINGLE_PROCESS_MODE, "<MMKV_CRYPT_KEY>")

    @Test
    fun valuesSurviveANewStoreInstance() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SettingsStore.mmkv = openStore()
        SettingsStore.putBoolean("KEY_IS_FIRST_ENTER", false)
        SettingsStore.putInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 3)
        SettingsStore.putLong("DDYL_LAST_MAIN_AD_TIME", 1234L)
        DailyMarker.markToday("home")

        // Only the store object is replaced; every read below goes through the new one.
        SettingsStore.mmkv = openStore()

        assertFalse(SettingsStore.getBoolean("KEY_IS_FIRST_ENTER", true))
        assertEquals(3, SettingsStore.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0))
        assertEquals(1234L, SettingsStore.getLong("DDYL_LAST_MAIN_AD_TIME"))
        assertTrue(DailyMarker.isMarkedToday("home"))
        assertEquals("8.88", SettingsStore.getString("AppWidget_withdraw_money", "8.88"))
    }
}
