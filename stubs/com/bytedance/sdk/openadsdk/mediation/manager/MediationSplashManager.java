// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MediationSplashManager tells a splash ad's eCPM and whether it can still be shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.function.BooleanSupplier;

public final class MediationSplashManager {

    private final MediationAdEcpmInfo ecpmInfo;
    private final BooleanSupplier ready;

    public MediationSplashManager(MediationAdEcpmInfo ecpmInfo, BooleanSupplier ready) {
        this.ecpmInfo = ecpmInfo;
        this.ready = ready;
    }

    /** The one source of this stand-in is both the best and the shown one. */
    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    public boolean isReady() {
        return ready.getAsBoolean();
    }
}
