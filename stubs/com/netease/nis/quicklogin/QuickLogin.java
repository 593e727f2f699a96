// Plain stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin): it only lets the app's code run;
// the prefetch reads the SIM's number through the platform and reports it masked; one-pass then answers a token
// pair for it. Both answer on the main thread.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public final class QuickLogin {

    private static final QuickLogin INSTANCE = new QuickLogin();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;
    private String ydToken;

    private QuickLogin() {
    }

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
        ydToken = null;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = UUID.randomUUID().toString();
        String number = readNumber();
        main.post(() -> {
            if (TextUtils.isEmpty(businessId)) {
                listener.onGetMobileNumberError(token, "未初始化");
            } else if (number == null || number.length() < 7) {
                listener.onGetMobileNumberError(token, "未获取到本机号码");
            } else {
                ydToken = token;
                listener.onGetMobileNumberSuccess(token, number.substring(0, 3) + "****" + number.substring(number.length() - 4));
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        String token = ydToken;
        main.post(() -> {
            if (token == null) {
                listener.onGetTokenError("", "请先预取号");
            } else {
                ydToken = null;
                listener.onGetTokenSuccess(token, UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    /** This stand-in opens no login page, so there is nothing to close. */
    public void quitActivity() {
    }

    private String readNumber() {
        try {
            TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? null : number.replaceAll("\\D", "").replaceFirst("^86(?=1\\d{10}$)", "");
        } catch (SecurityException e) {
            return null;
        }
    }
}
