// Stand-in written for this project for the GroMore ad mediation SDK: the parameters of one request.
package com.bytedance.msdk.api;

/**
 * A Builder fills in one slot's request parameters, but no ad load in this stub reads them, while
 * the GroMore SDK uses them to shape the request.
 */
public class AdSlot {

    int adStyleType;
    int orientation;
    int adCount = 1;
    int imageWidth;
    int imageHeight;
    boolean supportDeepLink;
    String userId;
    TTVideoOption videoOption;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.videoOption = option;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
