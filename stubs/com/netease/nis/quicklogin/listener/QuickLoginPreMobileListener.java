// Plain stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin): it only lets the app's code run;
// the result of a number prefetch.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
