/*
 * Turns a list of tab beans into bottom navigation tabs. Only beans whose id is 0, 1 or 2 are
 * kept, and each gets its own icon and a new empty Fragment. createTabs walks the list in order
 * and drops any bean that createTab rejects.
 */
package com.garrilix.tool2.common.utils

import androidx.fragment.app.Fragment
import com.garrilix.tool2.R
import unnamed.FragmentTab
import unnamed.ToolTabBean

class BottomTabFactory {
    companion object {
        /**
         * Returns null for any id outside 0..2 so the caller can skip that bean. A null name
         * becomes an empty title.
         */
        private fun createTab(bean: ToolTabBean): FragmentTab? {
            return when (bean.id) {
                0 -> {
                    FragmentTab(bean.id, bean.id).apply {
                        title = bean.name ?: ""
                        fragment = Fragment()
                        iconRes = R.drawable.tool_bottom_navigation_first
                    }
                }

                1 -> {
                    FragmentTab(bean.id, bean.id).apply {
                        title = bean.name ?: ""
                        fragment = Fragment()
                        iconRes = R.drawable.tool_bottom_navigation_second
                    }
                }

                2 -> {
                    FragmentTab(bean.id, bean.id).apply {
                        title = bean.name ?: ""
                        fragment = Fragment()
                        iconRes = R.drawable.tool_bottom_navigation_third
                    }
                }

                else -> null
            }
        }

        /**
         * 转换底部的 Tab 的样式
         */
        fun createTabs(list: List<ToolTabBean>?): List<FragmentTab> {
            // Null or empty input gives an empty list; otherwise order is kept, e.g. ids [0, 5, 2]
            // give two tabs, for ids 0 and 2.
            if (list.isNullOrEmpty()) return listOf()
            val tabs = arrayListOf<FragmentTab>()
            list.forEach {
                createTab(it)?.apply {
                    tabs.add(this)
                }
            }

            return tabs
        }
    }
}
