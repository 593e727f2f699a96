// Plain stand-in for Tencent GDT (Youlianghui) ad SDK's SDKStatus (com.qq.e.comm.managers.status): it only lets
// the app's code run; it tells this stand-in's own version.
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    private static final String INTEGRATION_SDK_VERSION = "4.0.0";

    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return INTEGRATION_SDK_VERSION;
    }
}
