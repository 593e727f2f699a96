// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener (the library is on JitPack only): taps on
// the left, title and right parts of a TitleBar.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
