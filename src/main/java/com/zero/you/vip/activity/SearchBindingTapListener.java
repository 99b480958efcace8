/*
 * Second debounced binding listener with the same behaviour. It hands the tapped view to
 * SearchActivity.onViewClicked, which decides what the view means.
 */
package com.zero.you.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBindingTapListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchBindingTapListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
