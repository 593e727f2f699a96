// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationAdSlotValueSet carries a custom adapter's request parameters.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {

    Map<String, Object> getParams();

    Map<String, Object> getExtraObject();
}
