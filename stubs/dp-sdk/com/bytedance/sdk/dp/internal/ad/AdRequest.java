// Stand-in written for this project for the DP content SDK: a request for an ad at one place of
// its pages.
package com.bytedance.sdk.dp.internal.ad;

public class AdRequest {

    private final String codeId;

    public AdRequest(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
