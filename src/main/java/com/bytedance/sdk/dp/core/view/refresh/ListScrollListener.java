/*
 * Passes an AbsListView's scroll callbacks on to the layout's scrollListener when one is set.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final DPRefreshLayout layout;

    ListScrollListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (layout.scrollListener != null) {
            layout.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // This runs even when no scrollListener is set, so the layout learns of every list scroll.
        layout.onContentScrolled();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State changes are only forwarded; they never reach onContentScrolled.
        if (layout.scrollListener != null) {
            layout.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
