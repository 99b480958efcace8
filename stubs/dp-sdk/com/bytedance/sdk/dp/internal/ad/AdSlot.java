// Stand-in written for this project for the DP content SDK: an ad place on its pages.
package com.bytedance.sdk.dp.internal.ad;

public class AdSlot {

    private final String adId;
    private final String slotKey;

    public AdSlot(String adId, String slotKey) {
        this.adId = adId;
        this.slotKey = slotKey;
    }

    /** The host's ad code id. */
    public String getAdId() {
        return adId;
    }

    /** The key the host's ad listener is kept under in ViewCache. */
    public String getSlotKey() {
        return slotKey;
    }
}
