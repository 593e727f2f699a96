// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationAdEcpmInfo describes the source of a shown ad; this stand-in's ads are unpaid (eCPM "0").
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public final class MediationAdEcpmInfo {

    private final String sdkName;
    private final String slotId;
    private final String requestId = UUID.randomUUID().toString();

    public MediationAdEcpmInfo(String sdkName, String slotId) {
        this.sdkName = sdkName;
        this.slotId = slotId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return "0";
    }
}
