/*
 * Reports every RecyclerView scroll to DPRefreshLayout through onContentScrolled, the same hook
 * ListScrollListener calls for list views.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    final DPRefreshLayout layout;

    RecyclerScrollListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        layout.onContentScrolled();
    }
}
