/*
 * Robolectric tests that open each withdraw popup through XPopup on a themed host activity. They
 * check the texts shown and the codes that reach the callbacks. JUnit creates the activity and the
 * results list again for each test. show idles the main looper so the popup is laid out before its
 * views are read.
 */
package com.common.withdraw.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.withdraw.R
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.weldeza.home.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The withdraw dialogs offered to callers: each opens from an activity, shows its texts and reports its buttons. */
@RunWith(RobolectricTestRunner::class)
class WithdrawOfferedDialogsTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views inflated for the popups use the
            // app's theme.
            setTheme(AppR.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Also points AppConstants.appContext at the test application for code that reads it.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        .also { AppConstants.appContext = it.application }
    private val results = mutableListOf<Int>()

    private fun show(popup: BasePopupView): BasePopupView {
        XPopup.Builder(activity).asCustom(popup).show()
        ShadowLooper.idleMainLooper()
        return popup
    }

    @Test
    fun selectPayTypeReportsTheChosenChannel() {
        val popup = show(WithdrawSelectPayTypeDialog(activity, 1.0) { results += it })
        popup.findViewById<android.view.View>(R.id.wechatBtn).performClick()
        assertEquals(android.view.View.VISIBLE, popup.findViewById<android.view.View>(R.id.wechatCheck).visibility)
        popup.findViewById<android.view.View>(R.id.confirmBtn).performClick()

        // A second dialog closed with closeBtn reports 0. After the first dialog's confirm with
        // WeChat chosen (1), the list is [1, 0].
        show(WithdrawSelectPayTypeDialog(activity, 1.0) { results += it }).findViewById<android.view.View>(R.id.closeBtn).performClick()
        assertEquals(listOf(1, 0), results)
        // Confirming also dismissed the first popup.
        assertFalse(popup.isShow)
    }

    @Test
    fun successShowsTheAmountAndReportsConfirm() {
        // The amount 1.5f is shown with a plus sign as +1.5. The description only has to contain
        // the given text.
        val popup = show(WithdrawSuccessNewDialog(activity, 1.5f, "到账成功", "预计24小时内到账", 2) { results += it })
        assertEquals("+1.5", popup.findViewById<TextView>(R.id.moneyText).text.toString())
        assertEquals("到账成功", popup.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(popup.findViewById<TextView>(R.id.descText).text.contains("预计24小时内到账"))
        popup.findViewById<android.view.View>(R.id.confirmBtn).performClick()
        assertEquals(listOf(1), results)
    }

    @Test
    fun tipTellsWhichLimitWasHit() {
        // Type 1 gives a title ending in 次数不足, and type 0 gives a different title. Only the second
        // dialog's confirm is clicked, so the list holds a single 1.
        val counts = show(WithdrawTipDialog(activity, 1) { results += it })
        val balance = show(WithdrawTipDialog(activity, 0) { results += it })
        assertTrue(counts.findViewById<TextView>(R.id.titleText).text.endsWith("次数不足"))
        assertNotEquals(counts.findViewById<TextView>(R.id.titleText).text.toString(), balance.findViewById<TextView>(R.id.titleText).text.toString())
        balance.findViewById<android.view.View>(R.id.confirmBtn).performClick()
        assertEquals(listOf(1), results)
    }
}
