// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// TTAdManager makes the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
