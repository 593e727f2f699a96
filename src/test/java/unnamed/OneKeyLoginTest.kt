/*
 * Checks that login answers an empty token and access code while the device shows no phone number,
 * and a non-empty pair once the phone-state permissions are granted and a line number is set.
 * initAndLogin calls init and then login on the same manager, idling the main looper after each so
 * the work they post has run before the next step. results keeps every answer from both rounds.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    private val results = mutableListOf<Pair<String?, String?>>()

    private fun initAndLogin(activity: Activity) {
        OneKeyLoginManager.getInstance().init(activity) {}
        shadowOf(Looper.getMainLooper()).idle()
        OneKeyLoginManager.getInstance().login { token, accessCode -> results.add(token to accessCode) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loginGivesTheCarrierTokenOnceTheNumberIsPrefetched() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // no SIM number: no prefetch, so the login answers the empty pair
        initAndLogin(activity)
        assertEquals("" to "", results.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("13800001234")
        initAndLogin(activity)
        // last(), not single(): the empty pair from the first round is still in results.
        val (token, accessCode) = results.last()
        assertTrue(!token.isNullOrEmpty() && !accessCode.isNullOrEmpty())
    }
}
