// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (XPopup is not served): a popup whose
// content sits in the middle of the window; contentView is the inflated layout.
package com.lxj.xpopup.core;

import android.content.Context;


public class CenterPopupView extends BasePopupView {
    protected android.view.View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = getPopupImplView();
    }
}
