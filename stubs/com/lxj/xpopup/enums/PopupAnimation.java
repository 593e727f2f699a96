// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (XPopup is not served): how a popup
// comes in; BasePopupView turns it into a window animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom,
    TranslateFromBottom,
    NoAnimation
}
