/*
 * Scroll listener for FiftyShopInAggregateActivity's list that switches between two header states.
 * activity.loadMore records the state: true while the header items are in view, false after they
 * have been scrolled past. The list must use a LinearLayoutManager, because the listener casts to
 * it.
 */
package com.zero.you.vip.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.utils.StatusBarHelper;

class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    final FiftyShopInAggregateActivity activity;

    ToolbarScrollListener(FiftyShopInAggregateActivity fiftyShopInAggregateActivity) {
        this.activity = fiftyShopInAggregateActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LogUtil.error("onScrolled", "dy: " + dy);
        // Scrolling down with loadMore true and the first visible item at or past the header count
        // shows the search bar, makes the header and status bar transparent (#00FFF0E3) and clears
        // loadMore, so this branch runs once. Example: with 2 headers, it triggers when position 2
        // becomes the first visible item.
        if (dy > 0 && this.activity.loadMore && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= this.activity.headerWrapper.getHeadersCount()) {
            this.activity.searchLayout.setVisibility(View.VISIBLE);
            this.activity.loadMore = false;
            this.activity.headerLayout.setBackgroundColor(Color.parseColor("#00FFF0E3"));
            StatusBarHelper.setStatusBarColor(this.activity, Color.parseColor("#00FFF0E3"));
            return;
        }
        // The reverse change: scrolling up while the first visible item is back among the headers
        // hides the search bar, restores the opaque #FFF0E3 colour and sets loadMore again.
        if (dy < 0 && !this.activity.loadMore && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() < this.activity.headerWrapper.getHeadersCount()) {
            this.activity.searchLayout.setVisibility(View.GONE);
            this.activity.loadMore = true;
            this.activity.headerLayout.setBackgroundColor(Color.parseColor("#FFF0E3"));
            StatusBarHelper.setStatusBarColor(this.activity, Color.parseColor("#FFF0E3"));
        }
    }
}
