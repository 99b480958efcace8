// Stand-in written for this project for the DP content SDK: an ad was loaded for a code id.
package com.bytedance.sdk.dp.internal.adbus;

import com.bytedance.sdk.dp.internal.bus.BusEvent;

public class AdBusEvent extends BusEvent {

    private final String codeId;

    public AdBusEvent(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
