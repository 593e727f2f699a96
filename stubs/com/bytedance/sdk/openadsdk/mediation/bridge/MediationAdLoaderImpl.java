// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationAdLoaderImpl is the base of a custom adapter's loader; the adapter tells how it bids.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public abstract class MediationAdLoaderImpl {

    public abstract boolean isClientBidding();

    public abstract int getBiddingType();
}
