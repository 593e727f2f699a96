// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationInitConfig is a custom adapter's init configuration.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationInitConfig {
}
