/*
 * Static helpers for a mediation adapter. They decide whether client bidding applies by combining
 * flags in the slot extras with the loader's own state. They build a MediationViewBinder from a
 * bridge and read the banner auto-height flag. They map bidding loss reasons to numeric codes and
 * check the integration SDK version reported by SDKStatus against a minimum. The version check
 * chains getSdkVersion, which falls back to "0.0" when the lookup throws, into compareVersions,
 * which compares dotted numeric parts.
 */
package unnamed;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public class MediationUtils {

    /**
     * 判断 Client Bidding 是否启用
     */
    public static boolean isClientBiddingEnabled(MediationAdLoaderImpl adLoader, MediationAdSlotValueSet adSlotValueSet) {
        // A null loader or a null value set yields false without any further lookup.
        if (adLoader == null || adSlotValueSet == null) return false;
        boolean isDynamicAdapter = isDynamicAdapter(adSlotValueSet);
        // Holds the loader's isClientBidding() answer, despite the variable's name.
        boolean isServerBiddingAdapter = adLoader.isClientBidding();
        boolean isWfDynamicAdapter = isWfDynamicAdapter(adSlotValueSet);
        boolean isServerBidding = false;
        try {
            // If getBiddingType throws, isServerBidding stays false, so only the first branch of
            // the result can hold.
            isServerBidding = adLoader.getBiddingType() == 0;
        } catch (Throwable ignored) {

        }
        // The result is true in two cases: dynamic_adapter_type is 1 and the loader reports client
        // bidding, or wf_dynamic_adapter_type is 1 and the bidding type is 0.
        return (isDynamicAdapter && isServerBiddingAdapter) || (isWfDynamicAdapter && isServerBidding);
    }

    /**
     * Reads each view id and the extras from the bridge through the reversal wrapper and copies
     * them into the builder. The layout id goes to the Builder constructor rather than to a
     * setter.
     */
    public static MediationViewBinder buildViewBinder(Bridge bridge) {
        MApiIMediationViewBinderReversal viewBinderReversal = new MApiIMediationViewBinderReversal(bridge);
        return new MediationViewBinder.Builder(viewBinderReversal.getLayoutId())
                .callToActionId(viewBinderReversal.getCallToActionId())
                .addExtras(viewBinderReversal.getExtras())
                .descriptionTextId(viewBinderReversal.getDecriptionTextId())
                .groupImage1Id(viewBinderReversal.getGroupImage1Id())
                .groupImage2Id(viewBinderReversal.getGroupImage2Id())
                .groupImage3Id(viewBinderReversal.getGroupImage3Id())
                .iconImageId(viewBinderReversal.getIconImageId())
                .mainImageId(viewBinderReversal.getMainImageId())
                .mediaViewIdId(viewBinderReversal.getMediaViewId())
                .logoLayoutId(viewBinderReversal.getLogoLayoutId())
                .shakeViewContainerId(viewBinderReversal.getShakeViewContainerId())
                .titleId(viewBinderReversal.getTitleId())
                .sourceId(viewBinderReversal.getSourceId())
                .build();
    }

    /**
     * The value set must not be null. The result is true only when the params hold a Boolean true
     * under the key, so the string "true" or a missing key gives false.
     */
    public static boolean isBannerAutoHeight(MediationAdSlotValueSet valueSet) {
        Map<String, Object> map = valueSet.getParams();
        if (map == null) return false;
        Object value = map.get("banner_native_exp_auto_height");
        return value instanceof Boolean && (boolean) value;
    }

    /**
     * Maps by enum ordinal, so the result depends on the declaration order of BiddingLossReason: 0
     * gives 1, 1 gives 101 and 2 gives 2. Null, any other ordinal, or a throwing ordinal() gives
     * 10001.
     */
    public static int toBiddingLossCode(MediationConstant.BiddingLossReason lossReason) {
        if (lossReason == null) return 10001;
        int errorCode = 10001;
        int ordinal;
        try {
            ordinal = lossReason.ordinal();
        } catch (Throwable e) {
            e.printStackTrace();
            return 10001;
        }
        switch (ordinal) {
            case 0:
                errorCode = 1;
                break;
            case 1:
                errorCode = 101;
                break;
            case 2:
                errorCode = 2;
                break;
            default:
                break;
        }
        return errorCode;
    }

    public static void applyInitConfig(MediationInitConfig config) {
    }

    /**
     * 是否是动态 adapter
     */
    private static boolean isDynamicAdapter(MediationAdSlotValueSet adSlotValueSet) {
        boolean isDynamicAdapter = false;
        if (adSlotValueSet.getExtraObject() != null) {
            Object isDynamicAdapterObject = adSlotValueSet.getExtraObject().get("dynamic_adapter_type");
            // Only an Integer equal to 1 counts, so a Long 1 or a String "1" gives false.
            isDynamicAdapter = isDynamicAdapterObject instanceof Integer && ((int) isDynamicAdapterObject) == 1;
        }
        return isDynamicAdapter;
    }

    /**
     * Same check as isDynamicAdapter, but under the key wf_dynamic_adapter_type.
     */
    private static boolean isWfDynamicAdapter(MediationAdSlotValueSet adSlotValueSet) {
        boolean isDynamicAdapter = false;
        if (adSlotValueSet.getExtraObject() != null) {
            Object isDynamicAdapterObject = adSlotValueSet.getExtraObject().get("wf_dynamic_adapter_type");
            isDynamicAdapter = isDynamicAdapterObject instanceof Integer && ((int) isDynamicAdapterObject) == 1;
        }
        return isDynamicAdapter;
    }

    /**
     * 优量汇客户端 SDK 版本 >= minVersion
     */
    public static boolean isSdkVersionAtLeast(String minVersion) {
        String sdkVersion = getSdkVersion();
        // If either version is null or empty, the result is false. Otherwise the dotted parts are
        // compared as numbers, a missing part counting as 0. For example, "4.10" against "4.9"
        // is true.
        return !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(minVersion) && compareVersions(sdkVersion, minVersion) >= 0;
    }

    private static int compareVersions(String version, String other) {
        // split takes a regex, so the dot is escaped. A non-numeric part such as "9-beta" makes
        // parseInt throw, and the caller does not catch it.
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        // The loop runs to the longer length, with missing parts read as 0. For example, "4"
        // against "4.0" compares 4 with 4 and then 0 with 0, and returns 0. "4.10" against "4.9"
        // returns a positive value at the second part.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int diff = Integer.compare(i < parts.length ? Integer.parseInt(parts[i]) : 0,
                    i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    /**
     * 获取广点通客户端版本
     */
    private static String getSdkVersion() {
        // This default applies only when the SDK call throws. A null return from the call passes
        // through, and isSdkVersionAtLeast then treats it as empty.
        String sdkVersion = "0.0";
        try {
            sdkVersion = SDKStatus.getIntegrationSDKVersion();
        } catch (Throwable ignored) {

        }
        return sdkVersion;
    }
}
