/*
 * Robolectric tests for two things. DataBindingUtil must resolve a feed layout to its generated
 * binding class. ScaleAdapter must size a view correctly under a locale that writes decimals with
 * commas.
 */
package com.garrilix.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.feed.databinding.FragmentUserSettingBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ScaleAdapter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun dataBindingUtilInflatesAFeedLayoutIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.fragment_user_setting, null, false)
        // The binding's class name is the assertion message, so a failure shows which class came
        // back.
        assertTrue(binding.javaClass.name, binding is FragmentUserSettingBindingImpl)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-mdpi")
    fun scaleAdapterSizesAViewWhereCommasMarkDecimals() {
        val default = Locale.getDefault()
        // Germany writes decimals with commas. The finally block restores the default locale so
        // later tests are unaffected.
        Locale.setDefault(Locale.GERMANY)
        try {
            val view = View(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
            view.layoutParams = ViewGroup.LayoutParams(0, 0)
            // On the 360dp-wide mdpi screen set by the qualifiers, the width set must equal the
            // 100 passed in.
            ScaleAdapter.setViewSize(view, 100, 0, 0)
            assertEquals(100, view.layoutParams.width)
        } finally {
            Locale.setDefault(default)
        }
    }
}
