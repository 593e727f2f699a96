// Stand-in for MagicIndicator's MagicIndicator view (the library is on JitPack only): holds one
// navigator view and forwards page events to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var navigator: IPagerNavigator? = null

    fun setNavigator(navigator: IPagerNavigator?) {
        if (this.navigator === navigator) return
        this.navigator?.onDetachFromMagicIndicator()
        this.navigator = navigator
        removeAllViews()
        if (navigator is View) {
            addView(navigator, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            navigator.onAttachToMagicIndicator()
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
