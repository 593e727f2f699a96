// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// CSJSplashAd is a plain coloured view with a skip button: it reports show when attached to a window, click when
// tapped, and close (type 1 skip, type 2 count-down over after 5 s) once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class CSJSplashAd {

    private static final long SHOW_MILLIS = 5000L;

    private final FrameLayout splashView;
    private final MediationSplashManager mediationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    /**
     * This stub builds its ad locally and sends no network request: a blue view with a label and a
     * skip text, whose mediation manager reports ready until close. The real SDK shows an ad
     * creative it has fetched.
     */
    CSJSplashAd(Context context, String codeId) {
        mediationManager = new MediationSplashManager(new MediationAdEcpmInfo("pangle", codeId), () -> !closed);
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.rgb(0x2E, 0x5E, 0xAA));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        splashView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 12, 24, 12);
        splashView.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        splashView.setOnClickListener(v -> { if (listener != null && !closed) listener.onSplashAdClick(this); });
        skip.setOnClickListener(v -> close(1));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                handler.postDelayed(() -> close(2), SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
