// Stand-in written for this project for the DP content SDK's public API.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    /** Answers a request for a loaded element. */
    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }
}
