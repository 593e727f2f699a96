// Plain stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin): it only lets the app's code run;
// the result of a one-pass login.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    void onCancelGetToken();
}
