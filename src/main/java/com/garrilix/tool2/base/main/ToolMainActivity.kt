/*
 * Hosts a bottom navigation bar and a ViewPager2 whose tabs come from the server. initView asks
 * the view model for tabs, and the observer set up in createObserver builds the pages and menu
 * items from each list that is emitted. Selecting a menu item switches the pager without
 * animation, and currentPosition tracks the page that is shown.
 */
package com.garrilix.tool2.base.main

import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common2.base.BaseToolVDActivity
import com.garrilix.tool2.common.utils.BottomTabFactory
import com.garrilix.tool2.common.utils.disableLongClick
import com.garrilix.tool2.common.utils.indexOfMenuItem
import com.garrilix.tool2.common.utils.setupViewPager
import com.garrilix.tool2.databinding.Tool2ActivityMainBinding
import unnamed.ToolTabBean

class ToolMainActivity : BaseToolVDActivity<ToolMainViewModel, Tool2ActivityMainBinding>() {

    /**
     * Starts at 0, so reselecting the first tab before any switch does nothing.
     */
    private var currentPosition: Int = 0

    override fun createObserver() {
        mViewModel.tabs.observe(this) { tabs ->
            bindTabs(tabs)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.requestTabs()
    }

    private fun bindTabs(tabs: List<ToolTabBean>) {
        val tabBeans = BottomTabFactory.createTabs(tabs)

        // Tabs without a fragment get no page here, but the loop below still gives them a menu
        // item.
        mDatabind.viewPager.setupViewPager(
            this,
            tabBeans.mapNotNull { it.fragment },
        )

        mDatabind.navigationView.run {
            // A null tint list lets icons keep their own colours.
            itemIconTintList = null
            // Clearing first keeps a later tabs emission from adding duplicate items.
            menu.clear()
            tabBeans.forEachIndexed { index, tabBean ->
                val item = menu.add(Menu.NONE, tabBean.id, index, tabBean.title)

                // An iconRes of 0 or less means the item has no icon.
                if(tabBean.iconRes > 0){
                    item.setIcon(getDrawable(tabBean.iconRes))
                }

            }
            disableLongClick()
            setOnItemSelectedListener(navListener)
        }

    }

    private val navListener =
        NavigationBarView.OnItemSelectedListener { menuItem ->
            val index = mDatabind.navigationView.indexOfMenuItem(menuItem)
            // Returning false for the current tab leaves the selection as it is.
            if (index == currentPosition) return@OnItemSelectedListener false
            currentPosition = index
            // the first child of a ViewPager2 is its internal RecyclerView
            if ((mDatabind.viewPager.getChildAt(0) as RecyclerView).childCount > currentPosition) {
                mDatabind.viewPager.setCurrentItem(currentPosition, false)
                return@OnItemSelectedListener true
            }
            return@OnItemSelectedListener false
        }


}
