// Stand-in for XPopup's com.lxj.xpopup.util.KeyboardUtils (XPopup is not served): the height the
// soft keyboard hides at the bottom of a window.
package com.lxj.xpopup.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * The part of the decor view below the visible frame; gaps no larger than the status and
     * navigation bars count as no keyboard (0).
     */
    public static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int delta = Math.abs(decorView.getBottom() - rect.bottom);
        if (delta <= systemBarHeight("navigation_bar_height") + systemBarHeight("status_bar_height")) {
            return 0;
        }
        return delta;
    }

    private static int systemBarHeight(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
