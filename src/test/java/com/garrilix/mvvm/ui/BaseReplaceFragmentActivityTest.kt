/*
 * Checks the start-and-return path of the fragment-hosting activity. A caller registers a result
 * launcher, startFragment launches the host with a fragment and its arguments, and the host shows
 * that fragment. A result set by the fragment must then reach the caller's launcher callback.
 * Robolectric does not pass results between activities on its own, so the test builds the host
 * from the started intent and hands the result back itself.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.weldeza.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseReplaceFragmentActivityTest {
    class CallerActivity : AppCompatActivity() {
        var result: ActivityResult? = null
        /**
         * Registered at construction, before the activity is started, as the result API requires;
         * the callback keeps the result for the assertions.
         */
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result = it }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that AppCompat finds an AppCompat theme in
            // place.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** Shows its argument; a click returns a result to the caller, as the chat-group result page does. */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply {
                text = requireArguments().getString("chat_group_name")
                setOnClickListener {
                    // The result is set on the host activity, so the host's result code and data
                    // are what the caller must receive.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("chat_group_get_money", true))
                    requireActivity().finish()
                }
            }
    }

    @Test
    fun argumentsGoInAndTheResultComesBackThroughTheLauncher() {
        val caller = Robolectric.buildActivity(CallerActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.startFragment(PageFragment(), caller, bundleOf("chat_group_name" to "红包群"), caller.launcher)

        val started = shadowOf(caller).nextStartedActivityForResult
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started.intent).setup().get()
        // The host must hold exactly one fragment, and its view must show the chat_group_name
        // argument that was passed in.
        val page = host.supportFragmentManager.fragments.single().requireView() as TextView
        assertEquals("红包群", page.text)

        page.performClick()
        assertTrue(host.isFinishing)
        // Forwards the host's result code and data to the caller for the started intent, which
        // fires the launcher's callback.
        shadowOf(caller).receiveResult(started.intent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        assertEquals(Activity.RESULT_OK, caller.result!!.resultCode)
        assertTrue(caller.result!!.data!!.getBooleanExtra("chat_group_get_money", false))
    }
}
