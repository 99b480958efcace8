// Stand-in written for this project for the DP content SDK's public API: the settings of a news
// feed and of the pages it opens (news detail, draw video).
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    public String mChannelCategory = "__all__";
    public String mNewsDrawAdCodeId;
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
