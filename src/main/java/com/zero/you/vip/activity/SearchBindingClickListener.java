/*
 * Butterknife binding listener that passes debounced clicks to SearchActivity.onViewClicked with
 * the clicked view. Rapid repeat taps are filtered out before the activity sees them.
 */
package com.zero.you.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBindingClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchBindingClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
