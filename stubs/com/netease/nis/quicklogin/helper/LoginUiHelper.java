// Plain stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin): it only lets the app's code run;
// LoginUiHelper.CustomViewListener hears clicks on a custom view of the login page.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

public final class LoginUiHelper {

    private LoginUiHelper() {
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
