/*
 * Builds a fixed placeholder screen entirely in code, with nothing bound to data: 50dp of top
 * padding, a full-width 48dp title row, a 50dp row of four blank equal-width tabs pinned to the
 * bottom, and a centred column of five empty blocks. Sizes in dp go through dpToPx and are
 * truncated to whole pixels; the side margins and block heights are raw pixels. Children are added
 * title row, tabs, then body, so the body column draws on top where they overlap.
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
import android.widget.TextView

class NativeBorderView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // At density 3.0, 50dp gives 150px of padding.
        val topPadding = dpToPx(50).toInt()
        this.setPadding(0, topPadding, 0, 0)

        val titleLayout = LinearLayout(context)
        // Inside a FrameLayout subclass, LayoutParams here means FrameLayout.LayoutParams.
        titleLayout.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(48).toInt()
            )
        val titleView = TextView(context)
        titleView.text = "          "
        val textLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        textLp.gravity = Gravity.CENTER
        titleView.layoutParams = textLp
        this.addView(titleLayout)
        // The number of entries sets the number of tabs: four here.
        val tabsText = arrayListOf("","","","")
        val bottomTabsLayout = LinearLayout(context)
        bottomTabsLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            dpToPx(50).toInt()
        ).apply {
            // Pins the tab row to the bottom edge of the frame.
            gravity = Gravity.BOTTOM
        }
        tabsText.size.let {
            for (i in 0 until it){
                val tabsView = TextView(context)
                tabsView.text = tabsText[i]
                tabsView.setTextColor(Color.parseColor("#333333"))
                tabsView.textSize = 15f
                tabsView.gravity = Gravity.CENTER
                // Width 0 with weight 1 splits the row evenly; on a 1080px row each of the four
                // tabs gets 270px.
                val lp = LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT)
                lp.weight = 1f
                tabsView.layoutParams = lp
                bottomTabsLayout.addView(tabsView)
            }
        }
        this.addView(bottomTabsLayout)
        val bodyLayout = LinearLayout(this.context)
        bodyLayout.orientation = LinearLayout.VERTICAL
        val bodyLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        bodyLp.gravity = Gravity.CENTER
        // Margins are 100 raw pixels per side, not scaled by density.
        bodyLp.rightMargin = 100
        bodyLp.leftMargin = 100
        bodyLayout.layoutParams = bodyLp
        // 0..4 is inclusive, so five blocks are added.
        for (i in 0..4) {
            val bodyView = View(this.context)
            // Each block is 200px tall with a 15dp top gap, e.g. 45px at density 3.0.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
            layoutParams.topMargin = dpToPx(15).toInt()
            bodyView.layoutParams = layoutParams
            bodyLayout.addView(bodyView)
        }
        this.addView(bodyLayout)
    }


    /**
     * Multiplies by screen density; callers truncate the result, so 15dp at density 2.625 is
     * 39.375f and becomes 39px.
     */
    fun dpToPx(dp: Int): Float {
        return (dp * context.resources.displayMetrics.density)
    }

}
