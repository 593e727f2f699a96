// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationConstant holds the reasons a bid can lose.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {

    private MediationConstant() {
    }

    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER
    }
}
