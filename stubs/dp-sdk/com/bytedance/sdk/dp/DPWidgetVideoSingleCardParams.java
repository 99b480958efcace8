// Stand-in written for this project for the DP content SDK's public API: the settings of a single
// video card.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {

    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public boolean mIsHideBottomInfo;
    public String mVideoCardInnerAdCodeId;
    public IDPVideoSingleCardListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetVideoSingleCardParams() {
    }

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }
}
