/*
 * Bottom navigation view that raises the item limit to 10. Before its first measure, it uses
 * reflection to replace the menu view's private tempChildWidths array with a 10-slot array, so
 * measuring up to 10 items stays in bounds. Any reflection failure is swallowed, and measuring
 * goes on unchanged.
 */
package com.weldeza.home.health.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

class MaxBottomNavigationView(
    context: Context,
    attrs: AttributeSet
) : BottomNavigationView(context, attrs) {

    /**
     * One-shot guard, so the reflective swap runs once per view instance.
     */
    private var widthFixed = false

    /**
     * Matches the size of the replacement array below. Raising one without the other lets
     * measuring index past the array.
     */
    override fun getMaxItemCount(): Int = 10

    // 修复点：让 tempChildWidths 被正确初始化
    private fun fixTempChildWidths() {
        try {
            val menuViewField = NavigationBarView::class.java.getDeclaredField("menuView")
            menuViewField.isAccessible = true
            // If the menu view is not yet set, nothing is replaced and the guard still stays set.
            val menuView = menuViewField.get(this) ?: return

            val tempChildWidthsField = BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths")
            tempChildWidthsField.isAccessible = true

            // 构造一个足够长度的数组避免越界
            val fakeArray = IntArray(10)
            tempChildWidthsField.set(menuView, fakeArray)

        } catch (ignored: Throwable) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!widthFixed) {
            widthFixed = true
            fixTempChildWidths()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
