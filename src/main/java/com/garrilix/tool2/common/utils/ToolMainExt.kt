/*
 * Extension helpers for a ViewPager2 that holds a fixed fragment list with swiping turned off, and
 * for a BottomNavigationView whose items can be found by index or have their long presses
 * swallowed.
 */
package com.garrilix.tool2.common.utils

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

fun ViewPager2.setupViewPager(fragment: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    this.isUserInputEnabled = false

    // ViewPager2 rejects an offscreen limit of 0, so an empty list falls back to 1; 3 fragments
    // give a limit of 3, so all pages fit within it.
    val defaultOffscreenPageLimit = if (fragments.size > 0) fragments.size else 1

    this.offscreenPageLimit = defaultOffscreenPageLimit
    this.adapter = object : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Hands back the caller's own fragment instances; any position past the list gets a
            // blank Fragment.
            return if (position < fragments.size) fragments[position] else Fragment()
        }
    }

    return this
}

/**
 * 判断 menuItem 在 bottomNavigationView 中的位置
 */
fun BottomNavigationView.indexOfMenuItem(item: MenuItem): Int {
    val size = menu.size()
    for (i in 0 until size) {
        if (menu.getItem(i) == item) return i
    }
    return -1
}

/**
 * 禁止底部导航长按事件
 */
fun BottomNavigationView.disableLongClick() {
    // The cast throws if the first child is not a ViewGroup. Each listener returns true, which
    // consumes the long press.
    val bottomNavigationMenuView = getChildAt(0) as ViewGroup
    val size = menu.size()
    for (index in 0 until size) {
        val view = bottomNavigationMenuView.getChildAt(index)
        val item = menu.getItem(index)
        view.findViewById<View>(item.itemId)?.let {
            it.setOnLongClickListener { true }
        }
    }
}
