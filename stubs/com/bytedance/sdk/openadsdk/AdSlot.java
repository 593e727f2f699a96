// Plain stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: it only lets the app's code run;
// AdSlot describes one ad request.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String codeId;
    private final String userId;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        userId = builder.userId;
        imgAcceptedWidth = builder.width;
        imgAcceptedHeight = builder.height;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private String userId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
