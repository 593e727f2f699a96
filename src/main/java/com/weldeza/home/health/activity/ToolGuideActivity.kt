/*
 * Hosts the three tool-mode guide pages in a ViewPager2 that is built in code and set as the whole
 * content view.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.weldeza.home.health.fragment.ToolGuideFragment

/**
 * 工具模式引导页：ToolGuideFragment 第1到3页，最后一页进入工具首页
 */
class ToolGuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager gets an id because a ViewPager2 with a FragmentStateAdapter needs one to save
        // and restore its pages.
        val pager = ViewPager2(this).apply { id = android.R.id.list }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3
            // Positions 0 to 2 become page numbers 1 to 3.
            override fun createFragment(position: Int): Fragment = ToolGuideFragment.newInstance(position + 1)
        }
        setContentView(pager)
    }
}
