// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (XPopup is not served): a popup whose
// content sits at the bottom of the window, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;


public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void doMeasure() {
        super.doMeasure();
        ViewGroup.LayoutParams lp = getPopupContentView().getLayoutParams();
        if (getPopupWidth() <= 0) lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getPopupContentView().setLayoutParams(lp);
    }
}
