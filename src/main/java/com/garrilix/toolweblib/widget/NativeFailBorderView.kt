/*
 * Builds a loading placeholder in code: a 50dp bottom row of four labelled tabs, a 50dp progress
 * spinner in the centre, and a centred column of five empty blocks, with no title row or top
 * padding. Sizes in dp are truncated to whole pixels, while the side margins and block heights are
 * raw pixels. The children are added tabs, spinner, then body, so the body column draws over the
 * spinner where they overlap.
 */
package com.garrilix.toolweblib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class NativeFailBorderView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Labels read home, search, list and mine; their count sets the number of tabs.
        val tabsText = arrayListOf("首页","搜索","列表","我的")

        val bottomTabsLayout = LinearLayout(context)
        bottomTabsLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            dpToPx(50).toInt()
        ).apply {
            gravity = Gravity.BOTTOM
        }
        for (i in 0 until tabsText.size){
            val tabsView = TextView(context)
            tabsView.text = tabsText[i]
            tabsView.setTextColor(Color.parseColor("#333333"))
            tabsView.textSize = 15f
            tabsView.gravity = Gravity.CENTER
            val lp = LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT)
            // Equal weights with zero width give each tab a quarter of the row.
            lp.weight = 1f
            tabsView.layoutParams = lp
            bottomTabsLayout.addView(tabsView)
        }

        val progressBar = ProgressBar(context)
        val progressParam =  FrameLayout.LayoutParams(
            dpToPx(50).toInt(), dpToPx(50).toInt())
        progressParam.gravity = Gravity.CENTER
        progressBar.layoutParams = progressParam

        this.addView(bottomTabsLayout)
        this.addView(progressBar)
        val bodyLayout = LinearLayout(this.context)
        bodyLayout.orientation = LinearLayout.VERTICAL
        val bodyLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        bodyLp.gravity = Gravity.CENTER
        // Raw pixels, not scaled by density.
        bodyLp.rightMargin = 100
        bodyLp.leftMargin = 100
        bodyLayout.layoutParams = bodyLp
        // Inclusive range: five blocks, each 200px tall with a 15dp top gap.
        for (i in 0..4) {
            val bodyView = View(this.context)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
            layoutParams.topMargin = dpToPx(15).toInt()
            bodyView.layoutParams = layoutParams
            bodyLayout.addView(bodyView)
        }
        this.addView(bodyLayout)
    }


    fun dpToPx(dp: Int): Float {
        // The result is a float; callers truncate it with toInt.
        return (dp * context.resources.displayMetrics.density)
    }

}
