/*
 * The deep link, load type, user id and media extra setters drop their argument in this stub,
 * whereas the SDK's AdSlot keeps them.
 */
package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: an ad request, built by its Builder; it keeps what loading uses. */
public final class AdSlot {
    public String codeId = "";
    public int adCount = 1;
    public float expressWidth;
    public float expressHeight;

    public static final class Builder {
        public final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
