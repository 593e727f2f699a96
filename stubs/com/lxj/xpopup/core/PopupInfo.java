// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is not served): the settings that
// XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** 0 means: size by the content. */
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public boolean isDarkTheme;
    public PopupAnimation popupAnimation;
    public int shadowBgColor = 0x6F000000;
}
