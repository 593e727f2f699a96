// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// MApiIMediationViewBinderReversal reads the view ids of a native-ad layout back out of a Bridge (key = getter below).
package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.Collections;
import java.util.Map;

public final class MApiIMediationViewBinderReversal {

    private final Bridge bridge;

    public MApiIMediationViewBinderReversal(Bridge bridge) {
        this.bridge = bridge;
    }

    private int id(int key) {
        Integer value = bridge == null ? null : bridge.call(key, null, Integer.class);
        return value == null ? 0 : value;
    }

    public int getLayoutId() { return id(1); }

    public int getTitleId() { return id(2); }

    public int getDecriptionTextId() { return id(3); }

    public int getCallToActionId() { return id(4); }

    public int getIconImageId() { return id(5); }

    public int getMainImageId() { return id(6); }

    public int getMediaViewId() { return id(7); }

    public int getSourceId() { return id(8); }

    public int getLogoLayoutId() { return id(9); }

    public int getShakeViewContainerId() { return id(10); }

    public int getGroupImage1Id() { return id(11); }

    public int getGroupImage2Id() { return id(12); }

    public int getGroupImage3Id() { return id(13); }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getExtras() {
        Map<String, Integer> extras = bridge == null ? null : bridge.call(14, null, Map.class);
        return extras == null ? Collections.emptyMap() : extras;
    }
}
