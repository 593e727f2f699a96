// Plain stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin): it only lets the app's code run;
// UnifyUiConfig describes the login page; here it only keeps the custom views added to it.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class UnifyUiConfig {

    public static final int POSITION_IN_BODY = 1;

    private final List<View> customViews;

    private UnifyUiConfig(List<View> customViews) {
        this.customViews = customViews;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static final class Builder {
        private final List<View> customViews = new ArrayList<>();

        /** The view's clicks go to the listener with the view's context. */
        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(view);
            if (listener != null) view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(new ArrayList<>(customViews));
        }
    }
}
