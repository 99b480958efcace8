package com.bytedance.sdk.dp.core.view.refresh;

public interface PullRefreshHandler {
    /**
     * Callers pass the current offset, then a header or footer height, then maxOffset.
     */
    void onPullProgress(float offset, float height, float maxOffset);

    void onRefreshStart();

    void onRefreshComplete();

    void onRefreshCancel();

    /** The view was pulled to the layout's largest offset. */
    void onPulledToMax();
}
