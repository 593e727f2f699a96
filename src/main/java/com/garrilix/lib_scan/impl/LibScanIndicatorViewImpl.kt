/*
 * Extends the default scan screen with a row of tabs, built from a JSON scan option, that sets
 * which scan type is returned with the picture. onCreateView inflates the base layout and then
 * runs optionBar, which fills the indicator from getList. getList parses mScanOptionStr as it is
 * at that moment. Tapping a tab moves the indicator and stores that entry's type in mScanType, and
 * setResult sends the saved path together with mScanType back to the caller.
 */
package com.garrilix.lib_scan.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import com.garrilix.lib_scan.common.widget.indicator.TopBezierPagerIndicator

import java.io.File

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import unnamed.DimensionUtils
import unnamed.ScanItemMenu
import unnamed.ScanOption

open class LibScanIndicatorViewImpl(activity: AppCompatActivity) : LibScanViewImpl(activity) {
    private val TAG = "MyLibScanView"


    /**
     * Returns an empty list when the option string is null or empty. Otherwise Gson parses it into
     * a ScanOption and returns its subTypes, parsing again on every call.
     */
    protected fun getList(): List<ScanItemMenu> {
        if (mScanOptionStr.isNullOrEmpty()) {
            return ArrayList()
        }
        return Gson().fromJson(
            mScanOptionStr, ScanOption::class.java
        ).subTypes
    }

    override fun onCreateView(): View {
        val view = super.onCreateView()
        optionBar()
        return view
    }

    fun optionBar() {
        // this is indicator
        val indicator = getIndicator() ?: return
        // With no entries the tab row is hidden and mScanType keeps the value from the intent.
        if (getList().isEmpty()) {
            indicator.visibility = View.GONE
            return
        }
        indicator.visibility = View.VISIBLE

        val navigator = CommonNavigator(activity)
        val list = getList()
        // The adapter captures this list, so later changes to mScanOptionStr do not change the
        // tabs.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = TopBezierPagerIndicator(context)
                indicator.maxCircleRadius = DimensionUtils.dpToPx(this@LibScanIndicatorViewImpl.activity, 3f)
                indicator.minCircleRadius = DimensionUtils.dpToPx(this@LibScanIndicatorViewImpl.activity, 3f)
                indicator.setColors(Color.parseColor("#FFFFFF"))
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val view = SimplePagerTitleView(context)
                view.text = list.get(i).name
                view.textSize = 14f
                view.normalColor = Color.parseColor("#999999")
                view.selectedColor = Color.parseColor("#FFFFFF")
                // No pager drives this indicator, so the click calls onPageSelected and
                // onPageScrolled with offset 0 itself to jump straight to tab i.
                view.setOnClickListener {
                    indicator.onPageSelected(i)
                    indicator.onPageScrolled(i, 0f, 0)
                    mScanType = list.get(i).type
                }
                return view
            }
        }
        indicator.setNavigator(navigator)

        // Selects the first tab and overwrites mScanType. For example, an intent scanType of 3
        // with a first entry of type 1 returns 1 unless the user taps another tab. The list is
        // known to be non-empty because of the check above.
        indicator.onPageSelected(0)
        indicator.onPageScrolled(0, 0f, 0)
        mScanType = list.get(0).type

    }

    /**
     * If file is null, toString on the null path puts the string "null" under scanPath.
     */
    override fun setResult(file: File?) {
        val intent = Intent()
        intent.putExtra("scanPath", file?.absolutePath.toString())
        intent.putExtra("scanType", mScanType)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
